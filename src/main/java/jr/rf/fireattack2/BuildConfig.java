package jr.rf.fireattack2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
