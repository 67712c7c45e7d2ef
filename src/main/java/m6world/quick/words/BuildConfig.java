package m6world.quick.words;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
