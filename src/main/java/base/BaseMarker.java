package base;

/**
 * Declares no members; the base of the marker interfaces.
 */
public interface BaseMarker
{

}
