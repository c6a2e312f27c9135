/*
 * Implements the IsBPJ property of LSCPackage on top of UML2's PackageImpl, keeping the boolean as
 * a stereotype value under the key IsBPJ through a per-instance StereotypeHandler bound to the
 * package-name string.
 */
package il.ac.lorvitro.cs.common.lsc.test.user_ext.generated;

import il.ac.lorvitro.cs.common.lsc.impl.ListFilter;
import il.ac.lorvitro.cs.common.lsc.profile.StereotypeHandler;
import il.ac.lorvitro.cs.common.lsc.test.user_ext.LSCPackage;

import org.eclipse.uml2.uml.internal.impl.PackageImpl;

@SuppressWarnings("serial")
public abstract class LSCPackageGenerated extends PackageImpl implements LSCPackage {

    private StereotypeHandler stereotypeHandler = new StereotypeHandler(this, "il.ac.lorvitro.cs.common.lsc.test.user_ext");

    private ListFilter filter;

    @Override
    public void setIsBPJ(boolean value) {
        stereotypeHandler.setValue("IsBPJ", value, "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

    @Override
    public boolean getIsBPJ() {
        // Unboxing means a null from the handler throws NullPointerException here, and a
        // non-Boolean value throws ClassCastException.
        return (Boolean)stereotypeHandler.getValue("IsBPJ", "il.ac.lorvitro.cs.common.lsc.test.user_ext");
    }

}
