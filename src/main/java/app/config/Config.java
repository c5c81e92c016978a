package app.config;

/** The flags and counts StateHolder.fromConfig reads. */
public class Config {
    public boolean special;
    public boolean alternate;
    public boolean inactive;
    public int count;
    public int extra;
}
