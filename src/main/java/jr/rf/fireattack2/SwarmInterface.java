package jr.rf.fireattack2;

// Interfaz necesaria para conectar los Servicios G+ con LibGDX

public interface SwarmInterface {

	public void interstitial();
	public void loginGPGS();
	public void getLeaderboardGPGS();
    /**
     * Called from gameOver only after getSignedInGPGS() returns true.
     */
    public void submitScoreGPGS(int score);
    public boolean getSignedInGPGS();
    
}
