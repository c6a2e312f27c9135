package il.ac.lorvitro.cs.s2a.runtime.lib;

/**
 * An interface that should be implement by classes owning Parts for traversal in case they
 * might own object of specific parts
 */
public interface IOwner {

    /**
     * Return the corresponding part object for the accepted parameter
     * (according to the implementation)
     * 
     * @param key - the key for which the part is looked up
     * 
     * @return the corresponding part object
     */
    Object getPart(String key);

}
