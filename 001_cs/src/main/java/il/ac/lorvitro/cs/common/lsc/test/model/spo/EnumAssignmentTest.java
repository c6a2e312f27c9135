/*
 * Builds and saves an LSC model with three charts that exercise enumeration values. In the first
 * two, a variable X is assigned an AbcEnum literal and then passed to a hot self-message,
 * setEnumProp, that sets classA's enumProp property. The third monitors printText, then checks a
 * cold condition on enumProp, followed by a hot condition whose text is "false". The test method
 * names the model and stores one collaboration in coll. It then calls the three builders in order
 * and saves. Each assignment builder also adds its own AbcEnum enumeration, with literals AAA, BBB
 * and CCC, to the model.
 */
package il.ac.lorvitro.cs.common.lsc.test.model.spo;

import il.ac.lorvitro.cs.common.lsc.element.ArgumentKind;
import il.ac.lorvitro.cs.common.lsc.element.ArgumentType;
import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCActionOnProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCConstraintExpr;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCLogicalOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCOperator;
import il.ac.lorvitro.cs.common.lsc.element.LSCProperty;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.internal.impl.UMLFactoryImpl;

public class EnumAssignmentTest extends LSCElementTest {

    /**
     * Shared by all three builders; it stays null until the test method assigns it, so a builder
     * called earlier would throw NullPointerException.
     */
    LSCCollaboration coll;

    /**
     * The order is required: coll must exist before the builders run, and save comes only after
     * all three charts have been added.
     */
    public void testCreateHotViolationLSC() {
        model.setName("EnumAssignmentTest");

        coll = model.createLSCCollaboration();
        createAsgnLSC();
        createAsgnLSC2();
        createLSC3();

        save(model);
    }

    /**
     * Builds "assign": a cold, monitored start from User to classA; the assignment X =
     * AbcEnum.BBB; a hot, executed setEnumProp(X) that sets enumProp; then a hot printText.
     */
    void createAsgnLSC() {
        LSCInteraction lsc1 = coll.createLSC("assign");

        LSCLifeline userLifeline = lsc1.createLSCLifeline(
                "User", "User", LifelineType.USER, Binding.STATIC);

        userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

        LSCLifeline classALifeline = lsc1.createLSCLifeline(
                "classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);

        lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

        // Only classA is covered by the assignment; the User lifeline is left out.
        List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add(classALifeline);

        // Declares variable X of type AbcEnum with the exact value "AbcEnum.BBB"; the parameter
        // added below reuses the same name and type.
        lsc1.createLSCAssignment("X", "AbcEnum","AbcEnum.BBB", MessageArgType.EXACT, coveredLifelines);
        List<MessageParameter> params = new ArrayList<MessageParameter>();
        params.add(new MessageParameter("X", "AbcEnum"));
        LSCMessage setText = lsc1.createLSCMessage(classALifeline, classALifeline, "setEnumProp", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);

        // Passing the EClass of a throwaway Enumeration makes createOwnedType build an
        // Enumeration, which is why the cast holds; the throwaway instance is not kept.
        Enumeration abcEnum = (Enumeration) model.createOwnedType("AbcEnum", UMLFactoryImpl.eINSTANCE.createEnumeration().eClass());
        abcEnum.createOwnedLiteral("AAA");
        abcEnum.createOwnedLiteral("BBB");
        abcEnum.createOwnedLiteral("CCC");

        // The property starts with the type name as a string; its argument kind is then set to
        // ENUM and its type to the Enumeration built above.
        LSCProperty textProp = (LSCProperty) classALifeline.createProperty("enumProp", "AbcEnum");
        textProp.setPropertyType(ArgumentType.ENUM);
        textProp.setType(abcEnum);

        // The lookup by name must come after createProperty above so that enumProp exists for
        // setEnumProp to mark as changed.
        setText.setChangedProperty(classALifeline.getProperty("enumProp"));
        setText.setActionOnProperty(LSCActionOnProperty.Set);

        lsc1.createLSCMessage(classALifeline, classALifeline, "printText", Temperature.Hot, ExecutionKind.EXECUTE);
    }

    /**
     * Same steps as createAsgnLSC, but the chart is named "assign2" and X is assigned AbcEnum.AAA;
     * it creates another AbcEnum type in the model.
     */
    void createAsgnLSC2() {
        LSCInteraction lsc1 = coll.createLSC("assign2");

        LSCLifeline userLifeline = lsc1.createLSCLifeline(
                "User", "User", LifelineType.USER, Binding.STATIC);

        userLifeline.setPolymorphicScope(PolymorphicScope.DEEP);

        LSCLifeline classALifeline = lsc1.createLSCLifeline(
                "classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);

        lsc1.createLSCMessage(userLifeline, classALifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);

        List<LSCLifeline> coveredLifelines = new ArrayList<LSCLifeline>();
        coveredLifelines.add(classALifeline);

        lsc1.createLSCAssignment("X", "AbcEnum","AbcEnum.AAA", MessageArgType.EXACT, coveredLifelines);

        List<MessageParameter> params = new ArrayList<MessageParameter>();
        params.add(new MessageParameter("X", "AbcEnum"));
        LSCMessage setText = lsc1.createLSCMessage(classALifeline, classALifeline, "setEnumProp", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);

        Enumeration abcEnum = (Enumeration) model.createOwnedType("AbcEnum", UMLFactoryImpl.eINSTANCE.createEnumeration().eClass());
        abcEnum.createOwnedLiteral("AAA");
        abcEnum.createOwnedLiteral("BBB");
        abcEnum.createOwnedLiteral("CCC");

        LSCProperty textProp = (LSCProperty) classALifeline.createProperty("enumProp", "AbcEnum");
        textProp.setPropertyType(ArgumentType.ENUM);
        textProp.setType(abcEnum);

        setText.setChangedProperty(classALifeline.getProperty("enumProp"));
        setText.setActionOnProperty(LSCActionOnProperty.Set);

        lsc1.createLSCMessage(classALifeline, classALifeline, "printText", Temperature.Hot, ExecutionKind.EXECUTE);
    }

    /**
     * Builds "LSC3" on classA alone; here enumProp's type string is ArgumentType.ENUM.toString()
     * and no Enumeration is attached.
     */
    void createLSC3() {
        LSCInteraction lsc = coll.createLSC("LSC3");

        LSCLifeline classALifeline = lsc.createLSCLifeline("classA", "ClassA", LifelineType.SYSTEM, Binding.DYNAMIC);
        classALifeline.createProperty("enumProp", ArgumentType.ENUM.toString());

        lsc.createLSCMessage(classALifeline, classALifeline, "printText", Temperature.Cold, ExecutionKind.MONITORED);

        // A cold, monitored, symbolic condition whose name and text are both
        // enumProp==AbcEnum.AAA.
        LSCStateInvariant cond = lsc.createLSCOpaqueCondition("enumProp==AbcEnum.AAA", classALifeline, "enumProp==AbcEnum.AAA");
        cond.setTemperature(Temperature.Cold);
        cond.setExecution(ExecutionKind.MONITORED);
        cond.setArgumentValueType(MessageArgType.SYMBOLIC);

        // The structured form of the condition compares classA's enumProp value with "AAA", the
        // bare literal name without the AbcEnum prefix, joined with And.
        final LSCConstraintExpr expr = new LSCConstraintExpr(ArgumentKind.PROPERTY_VALUE_EXPR,
                "AAA", LSCOperator.Equal, classALifeline, classALifeline.getProperty("enumProp"), LSCLogicalOperator.And);

        ArrayList constrExpressions = new ArrayList();
        constrExpressions.add(expr);
        cond.setConstrExpressions(constrExpressions);

        // Unlike cond, this hot condition has no symbolic value type and no constraint
        // expressions, only the text "false".
        LSCStateInvariant con2 = lsc.createLSCOpaqueCondition("false", classALifeline, "false");
        con2.setTemperature(Temperature.Hot);
        con2.setExecution(ExecutionKind.MONITORED);
    }
}
