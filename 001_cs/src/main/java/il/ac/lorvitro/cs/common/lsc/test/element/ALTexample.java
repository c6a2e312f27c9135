/*
 * Builds a model named zdefault holding three LSCs in one collaboration, then saves it once
 * through the inherited save. testCreatedefault creates the collaboration and stores it in a field
 * before calling the three builders, because each builder adds its LSC to that field. Every LSC
 * has the same two lifelines: a static user lifeline on Env and a dynamic system lifeline on
 * Temprature. In each LSC a cold monitored message from the user comes first, followed by hot
 * executed self messages on the temprature lifeline.
 */
package il.ac.lorvitro.cs.common.lsc.test.element;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteractionOperand;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;

import java.util.ArrayList;
import java.util.List;

public class ALTexample extends LSCElementTest{

	/**
	 * Assigned by testCreatedefault; the create methods read it and throw NullPointerException if
	 * they are called before that assignment.
	 */
	private LSCCollaboration collaboration;
	

	public void testCreatedefault() {
		model.setName("zdefault");
		collaboration = model.createLSCCollaboration();
		createdefault();
		createinc();
		createcheck();
		save(model);
	}
	
	public void createdefault(){
		LSCInteraction lsc = collaboration.createLSC("default");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "Env",LifelineType.USER ,  Binding.STATIC);
		LSCLifeline tempratureLifeline = lsc.createLSCLifeline("temprature","Temprature" , LifelineType.SYSTEM,  Binding.DYNAMIC);
		

		lsc.createLSCMessage(userLifeline, tempratureLifeline, "start", Temperature.Cold, ExecutionKind.MONITORED);
		// The list holds one exact int argument with value "0", so setTemp is sent with a fixed
		// argument and a "void" return type.
		ArrayList<MessageParameter> params = new ArrayList<MessageParameter>(); 
	    MessageParameter par = new MessageParameter("arg0", "int", "0", MessageArgType.EXACT);
	    params.add(par);
	    lsc.createLSCMessage(tempratureLifeline , tempratureLifeline, "setTemp", params, "void", Temperature.Hot, ExecutionKind.EXECUTE);
	}
	
	public void createinc(){
		LSCInteraction lsc = collaboration.createLSC("inc");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "Env",LifelineType.USER ,  Binding.STATIC);
		LSCLifeline tempratureLifeline = lsc.createLSCLifeline("temprature","Temprature" , LifelineType.SYSTEM,  Binding.DYNAMIC);
		
		lsc.createLSCMessage(userLifeline, tempratureLifeline, "inc", Temperature.Cold, ExecutionKind.MONITORED);
		 lsc.createLSCMessage(tempratureLifeline, tempratureLifeline , "incTemp", Temperature.Hot, ExecutionKind.EXECUTE);
	}

	public void createcheck(){
		LSCInteraction lsc = collaboration.createLSC("check");
		
		LSCLifeline userLifeline = lsc.createLSCLifeline("User", "Env",LifelineType.USER ,  Binding.STATIC);
		LSCLifeline tempratureLifeline = lsc.createLSCLifeline("temprature","Temprature" , LifelineType.SYSTEM,  Binding.DYNAMIC);
		
		lsc.createLSCMessage(userLifeline, tempratureLifeline, "incTemp", Temperature.Cold, ExecutionKind.MONITORED);
		 // The alt fragment is anchored on the temprature lifeline; its operand below stores the
		 // guard as an opaque expression string.
		 LSCCombinedFragment alt = lsc.createLSCAltFragment("tempCheck", tempratureLifeline, 0);
		 LSCInteractionOperand oper =alt.createOpaqueOperand("oper1","temprature.getTemp()>3");
		
		 List<MessageParameter> params = new ArrayList<MessageParameter>();
		 params.add(new MessageParameter("mes", "String", "too hot", MessageArgType.EXACT));
		 // Passing oper as the last argument is what ties displayMes to the guarded operand; the
		 // return type slot is null here, where createdefault passes "void".
		 lsc.createLSCMessage(tempratureLifeline, tempratureLifeline, "displayMes", params, null, Temperature.Hot, ExecutionKind.EXECUTE, oper);
	}
	
	
}
