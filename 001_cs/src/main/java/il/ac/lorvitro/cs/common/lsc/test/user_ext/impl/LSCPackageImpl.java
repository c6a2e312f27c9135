
package il.ac.lorvitro.cs.common.lsc.test.user_ext.impl;

import il.ac.lorvitro.cs.common.lsc.LSCProperties;
import il.ac.lorvitro.cs.common.lsc.element.impl.LSCModelImpl;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCPackage;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.generated.LSCPackageGenerated;


/**
 * This class was created originally by a generator but it is allowed to edit it
 * The changes will not be overridden
 * 
 */
public class LSCPackageImpl
    extends LSCPackageGenerated
    implements LSCPackage
{


    public LSCPackageImpl() {
    }

    /**
     * Applies the profiles of the configured LSC packages, as LSCModelImpl does for a model.
     */
    public void applyProfile() {
        for (String pack : new LSCProperties().lscPackageList) {
            applyProfile(LSCModelImpl.getProfile(pack));
        }
    }

}
