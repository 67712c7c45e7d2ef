package m6world;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the game mode, the last score, each mode's best scores, the auto-login choice and the
 * achievement flags in the app's private preferences.
 */
public class MyStore {

    Context ctx;

    // how many scores each mode's list keeps
    private static final int MAX_SCORES = 10;

    public MyStore(Context context){
	ctx = context;
    }

    protected SharedPreferences getStore(){
	return ctx.getSharedPreferences("STORE", Context.MODE_PRIVATE);
    }

    public int getMode(){
	return getStore().getInt("MODE", 0);
    }

    public void setMode(int mode){
	getStore().edit().putInt("MODE", mode).commit();
    }

    public double getLastScore(){
	// With no score stored yet this gives -1.
	return getStore().getFloat("LASTSCORE", -1);
    }

    public void setLastScore(double score){
	// Stored as a float, so a double keeps only float precision.
	getStore().edit().putFloat("LASTSCORE", (float) score).commit();
    }

    /**
     * The score becomes the last score and joins the current mode's list, of which the best
     * MAX_SCORES are kept.
     */
    public void setScores(double score){
	List<Double> scores = getScores(ctx);
	scores.add(score);
	Collections.sort(scores, Collections.reverseOrder());
	StringBuilder sb = new StringBuilder();
	// Only the best MAX_SCORES are written, each followed by a comma: 12, 8 and 5 become
	// "12.0,8.0,5.0,".
	for (int i = 0; i < scores.size() && i < MAX_SCORES; i++)
	    sb.append(scores.get(i)).append(',');
	// The key carries the mode (SCORES0, SCORES1), so each mode keeps its own list; list and last
	// score go in one commit.
	getStore().edit().putString("SCORES" + getMode(), sb.toString())
	    .putFloat("LASTSCORE", (float) score).commit();
    }

    /** The current mode's scores, best first. */
    public List<Double> getScores(Context context){
	List<Double> scores = new ArrayList<Double>();
	// An empty key splits into one empty string, which the check below skips.
	for (String s : getStore().getString("SCORES" + getMode(), "").split(","))
	    if (!s.isEmpty())
		scores.add(Double.valueOf(s));
	return scores;
    }

    public long getBestScore(Context context){
	List<Double> scores = getScores(context);
	// An empty list gives 0; longValue drops any fraction, so 12.9 gives 12.
	return scores.isEmpty() ? 0 : scores.get(0).longValue();
    }

    public boolean getAutoLogin(){
	return getStore().getBoolean("AUTOLOGIN", true);
    }

    public void setAutoLogin(boolean auto){
	getStore().edit().putBoolean("AUTOLOGIN", auto).commit();
    }

    public boolean getAchieveScore(int score){
	return getStore().getBoolean("ACHIEVE" + score, false);
    }

    public void setAchieveScore(int score){
	getStore().edit().putBoolean("ACHIEVE" + score, true).commit();
    }

}
