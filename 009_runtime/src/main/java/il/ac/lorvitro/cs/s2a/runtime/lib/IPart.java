package il.ac.lorvitro.cs.s2a.runtime.lib;

/**
 * An interface that should be implement by classes that might be traversed as
 * Parts
 */
public interface IPart {

    /**
     * Return the owner of the Part instance
     */
    Object getOwner();

}
