package velnoNor.lifetimeCoDed.staSig.events;

/**
 * Simple data holder for three strings.
 */
public class StringTriple {
    public String first;
    public String second;
    public String third;
}
