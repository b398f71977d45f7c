package velnoNor.lifetimeCoDed.staSig.events;

/**
 * Class without members.
 */
public final class EmptyHolderC {
}
