/*
 * Builds one UML-based LSC model for an RSS ticker application and saves it.
 * testCreateRSSApplicationModel names the model, creates one collaboration kept in the field
 * collaboration1, then calls nine private builders that each add one named LSC to that
 * collaboration. Every builder follows the same pattern: create the LSC, declare its lifelines,
 * then add messages, opaque conditions and, in two builders, an alt or loop combined fragment, one
 * call after another. The builders share only collaboration1, so they must run after it is
 * assigned and before save is called.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCCombinedFragment;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageArgType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.PolymorphicScope;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.MessageSort;

/**
 * Class for creating the model of a RSS Application
 */
public class CreateRSSApplicationModel extends LSCElementTest {

	/**
	 * Collaboration that every builder adds its LSC to; it stays null until
	 * testCreateRSSApplicationModel assigns it, so calling any builder first throws a
	 * NullPointerException.
	 */
	LSCCollaboration collaboration1 = null;
	
	
	/**
	 * Entry point that assembles the whole model; model and save are inherited from
	 * LSCElementTest.
	 */
	public void testCreateRSSApplicationModel() {
		model.setName( "RSSApplicationModel" );
		// Must run before the builders, since each one dereferences collaboration1.
		collaboration1 =  model.createLSCCollaboration();
		collaboration1.setName("RSS Application Model");
	
		// Each call adds one LSC and none reads what another built, as they share only
		// collaboration1, so reordering these calls only changes the order in which the LSCs are
		// created.
		createAbstractTickerBehaviourLSC();
		createBlinkingLSC();
		createChangeScrollSpeedLSC();
		createChangeToHorizontalOrientationLSC();
		createForbbidenLSC();
		createFrameInitLSC();
		createRSSFeedFlowLSC();
		createShowPopupLSC();
		createTickAndMoveLSC();
		
		// Saving comes last so the model passed in already holds all nine LSCs.
		save(model);		
	}

	/**
	 * Create the Forbidden LSC
	 */
	private void createForbbidenLSC() {
		LSCInteraction forbiddenLSC = collaboration1.createLSC ("Forbidden");
		
		// The user lifeline is created from a name alone and then configured by setters, unlike
		// the system lifeline below, which takes name, class name, type and binding in one call.
		LSCLifeline user = forbiddenLSC.createLSCLifeline("user");
		user.setType( LifelineType.USER );
		user.setPolymorphicScope(PolymorphicScope.DEEP);
		user.setBinding( Binding.STATIC );
		
		LSCLifeline popupListener = forbiddenLSC.createLSCLifeline("popupListener", "PopupListener", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		//Messages
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		messageParamList.add( new MessageParameter("e", "MouseEvent"));
		// The same one-entry list, e of type MouseEvent, is handed to both mouseReleased and
		// maybeShowPopup, so both messages declare the same argument.
		forbiddenLSC.createLSCMessage( user, popupListener, "mouseReleased", messageParamList, null, Temperature.Cold, ExecutionKind.MONITORED );
		// The null after the parameter list is passed by every parameterized message call in this
		// class.
		forbiddenLSC.createLSCMessage( popupListener, popupListener, "maybeShowPopup", messageParamList, null, Temperature.Hot, ExecutionKind.EXECUTE );
		// Overload without parameters: sender, receiver, message name, temperature and execution
		// kind only.
		forbiddenLSC.createLSCMessage( popupListener, popupListener, "forbidden", Temperature.Cold, ExecutionKind.EXECUTE );
		
		//Condition
		LSCStateInvariant condition = forbiddenLSC.createLSCOpaqueCondition("false", popupListener, "false");
		// The condition body is the literal expression false on popupListener, set Hot and
		// MONITORED after the three messages.
		condition.setTemperature( Temperature.Hot );
		condition.setExecution( ExecutionKind.MONITORED );
	}

	/**
	 * Create the RSSFeedFlow LSC
	 */
	private void createRSSFeedFlowLSC() {
		LSCInteraction rSSFeedFlowLSC = collaboration1.createLSC ("RSSFeedFlow");
		
		// Lifelines
		LSCLifeline rSSFeedTickerTimer = rSSFeedFlowLSC.createLSCLifeline ("rSSFeedTickerTimer", "RSSFeedTickerTimer", LifelineType.SYSTEM, Binding.DYNAMIC );
		// frame is the only STATIC lifeline in this LSC; the other three are DYNAMIC.
		LSCLifeline frame = rSSFeedFlowLSC.createLSCLifeline ("frame", "RSSDisplayFrame", LifelineType.SYSTEM, Binding.STATIC );
		LSCLifeline rSSFeedThread = rSSFeedFlowLSC.createLSCLifeline ("rSSFeedThread", "RSSFeedThread", LifelineType.SYSTEM, Binding.DYNAMIC );
		LSCLifeline blinker = rSSFeedFlowLSC.createLSCLifeline ("blinker", "Blinker", LifelineType.SYSTEM, Binding.DYNAMIC );
		
		// Messages
		rSSFeedFlowLSC.createLSCMessage( rSSFeedTickerTimer, rSSFeedTickerTimer, "tick", Temperature.Cold, ExecutionKind.MONITORED );
		
		// Opaque expression
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		// This condition spans two lifelines, so it is given a list, whereas the other conditions
		// here take a single lifeline.
		lifelines.add( rSSFeedTickerTimer );
		lifelines.add( frame );
		LSCStateInvariant condition = rSSFeedFlowLSC.createLSCOpaqueCondition ( "frame.isRSSFrameActivated()", lifelines, "frame.isRSSFrameActivated()" );
		condition.setTemperature( Temperature.Cold );
		condition.setExecution( ExecutionKind.MONITORED );
		
		rSSFeedFlowLSC.createLSCMessage( rSSFeedTickerTimer, frame, "updateRSSCaptions", Temperature.Cold, ExecutionKind.MONITORED);
		
		rSSFeedFlowLSC.createLSCMessage( rSSFeedTickerTimer, rSSFeedTickerTimer, "stop", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<MessageParameter> messageParams = new ArrayList<MessageParameter>();
		// Unlike the name-and-type parameters elsewhere, this one carries a value, the expression
		// text RSSDisplayFrame.currentAddress, tagged OPAQUE_EXPRESSION rather than EXACT.
		messageParams.add( new MessageParameter("address", "String", "RSSDisplayFrame.currentAddress", MessageArgType.OPAQUE_EXPRESSION) );
		LSCMessage newRSSFeedThread = rSSFeedFlowLSC.createLSCMessage( frame, rSSFeedThread, "new", messageParams, null, Temperature.Cold, ExecutionKind.MONITORED);
		// Setting the sort to CREATE_MESSAGE_LITERAL marks new as the creation of rSSFeedThread;
		// every message named new in this class gets the same step.
		newRSSFeedThread.setMessageSort( MessageSort.CREATE_MESSAGE_LITERAL );
		
		rSSFeedFlowLSC.createLSCMessage( rSSFeedThread, rSSFeedThread, "start", Temperature.Cold, ExecutionKind.MONITORED);
		
		rSSFeedFlowLSC.createLSCMessage( frame, blinker, "startBlinking", Temperature.Cold, ExecutionKind.MONITORED);
		
		rSSFeedFlowLSC.createLSCMessage( blinker, frame, "blinkingEnded", Temperature.Cold, ExecutionKind.MONITORED);
		
		// The flow ends with frame sending start to rSSFeedTickerTimer, the lifeline that sent
		// itself stop earlier in this LSC.
		rSSFeedFlowLSC.createLSCMessage( frame, rSSFeedTickerTimer, "start", Temperature.Cold, ExecutionKind.MONITORED);
	}

	/**
	 * Create the TickAndMove LSC
	 */
	private void createTickAndMoveLSC() {
		LSCInteraction tickAndMoveLSC = collaboration1.createLSC ("TickAndMove");
		
		// Lifelines
		LSCLifeline scrollTickerTimer = tickAndMoveLSC.createLSCLifeline ( "scrollTickerTimer", "ScrollTickerTimer", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline rSSDisplay = tickAndMoveLSC.createLSCLifeline ( "rSSDisplay", "RSSDisplay", LifelineType.SYSTEM, Binding.STATIC);
		
		// Messages
		tickAndMoveLSC.createLSCMessage( scrollTickerTimer, scrollTickerTimer, "tick", Temperature.Cold, ExecutionKind.MONITORED);
		// move is Hot and EXECUTE, while the tick before it is Cold and MONITORED.
		tickAndMoveLSC.createLSCMessage( scrollTickerTimer, rSSDisplay, "move", Temperature.Hot, ExecutionKind.EXECUTE);
		
	}

	/**
	 * Create the ChangeScrollSpeed LSC
	 */
	private void createChangeScrollSpeedLSC() {
		LSCInteraction changeScrollSpeedLSC = collaboration1.createLSC ("ChangeScrollSpeed");
		
		// Lifelines
		LSCLifeline frame = changeScrollSpeedLSC.createLSCLifeline ("frame", "RSSDisplayFrame", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline scrollTickerTimer = changeScrollSpeedLSC.createLSCLifeline ("scrollTickerTimer", "ScrollTickerTimer", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		// Message
		changeScrollSpeedLSC.createLSCMessage( frame, scrollTickerTimer, "stop", Temperature.Cold, ExecutionKind.MONITORED);
		
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		messageParamList.add( new MessageParameter("speed", "String"));
		// speed is the String parameter that the alt guards below compare against.
		changeScrollSpeedLSC.createLSCMessage( frame, frame, "setScrollSpeed", messageParamList, null, Temperature.Cold, ExecutionKind.MONITORED);
		
		
		// Alt fragment
		List<LSCLifeline> covereds = new ArrayList<LSCLifeline>();
		// The fragment covers both lifelines because every operand sends from frame to
		// scrollTickerTimer.
		covereds.add ( frame );
		covereds.add ( scrollTickerTimer );
		LSCCombinedFragment alt = changeScrollSpeedLSC.createLSCAltFragment("SpeedAlt", covereds, 0);
		alt.setTemperature( Temperature.Cold);
		alt.setExecution( ExecutionKind.MONITORED );
		
		// Each operand gets a name and a guard over speed; the three guards test different
		// literals, so at most one of them holds for a given speed.
		InteractionOperand operand1 = alt.createOpaqueOperand("slow", "speed.equals(\"slow\")");
		InteractionOperand operand2 = alt.createOpaqueOperand("fast", "speed.equals(\"fast\")");
		InteractionOperand operand3 = alt.createOpaqueOperand("medium", "speed.equals(\"medium\")");
		
		// The shared list is cleared and refilled before each operand so each setInterval is built
		// with exactly one delay parameter: slow gets 50, fast 5 and medium 20.
		messageParamList.clear();
		messageParamList.add( new MessageParameter("delay","int","50",MessageArgType.EXACT));
		// The trailing operand argument places the message inside operand1; for example speed
		// equal to slow satisfies this guard, whose operand holds setInterval with delay 50
		// followed by start.
		changeScrollSpeedLSC.createLSCMessage( frame, scrollTickerTimer, "setInterval", messageParamList, null, Temperature.Hot, ExecutionKind.EXECUTE, operand1 );
		changeScrollSpeedLSC.createLSCMessage( frame, scrollTickerTimer, "start", Temperature.Hot, ExecutionKind.EXECUTE, operand1 );

		messageParamList.clear();
		messageParamList.add( new MessageParameter("delay","int","5",MessageArgType.EXACT));
		// Same pair of messages inside operand2, whose guard tests fast, with delay 5.
		changeScrollSpeedLSC.createLSCMessage( frame, scrollTickerTimer, "setInterval", messageParamList, null, Temperature.Hot, ExecutionKind.EXECUTE, operand2 );
		changeScrollSpeedLSC.createLSCMessage( frame, scrollTickerTimer, "start", Temperature.Hot, ExecutionKind.EXECUTE, operand2 );

		messageParamList.clear();
		messageParamList.add( new MessageParameter("delay","int","20",MessageArgType.EXACT));
		// Same pair inside operand3, whose guard tests medium, with delay 20.
		changeScrollSpeedLSC.createLSCMessage( frame, scrollTickerTimer, "setInterval", messageParamList, null, Temperature.Hot, ExecutionKind.EXECUTE, operand3 );
		changeScrollSpeedLSC.createLSCMessage( frame, scrollTickerTimer, "start", Temperature.Hot, ExecutionKind.EXECUTE, operand3 );
	}

	/**
	 * Create the ShowPopup LSC
	 */
	private void createShowPopupLSC() {
		LSCInteraction showPopupLSC = collaboration1.createLSC ("ShowPopup");
		
		//Lifelines
		LSCLifeline user = showPopupLSC.createLSCLifeline("user");
		user.setType( LifelineType.USER );
		user.setPolymorphicScope( PolymorphicScope.DEEP );
		user.setBinding( Binding.STATIC );
		
		LSCLifeline popupListener = showPopupLSC.createLSCLifeline("popupListener", "PopupListener", LifelineType.SYSTEM, Binding.DYNAMIC);
		
		//Messages
		createMessageSingleArgMonitored( showPopupLSC, user, popupListener, "mouseReleased", "e", "MouseEvent", Temperature.Cold );
		createMessageSingleArgExecute( showPopupLSC,popupListener, popupListener, "maybeShowPopup", "e", "MouseEvent", Temperature.Hot );
		// Compared with the Forbidden LSC, forbidden here is MONITORED rather than EXECUTE, and no
		// false condition follows it.
		showPopupLSC.createLSCMessage( popupListener, popupListener, "forbidden", Temperature.Cold, ExecutionKind.MONITORED );
	}

	/**
	 * Create the ChangeToHorizontalOrientationLSC LSC
	 */
	private void createChangeToHorizontalOrientationLSC() {
		LSCInteraction changeToHorizontalOrientationLSC = collaboration1.createLSC ("ChangeToHorizontalOrientationLSC");
		
		// Lifelines
		LSCLifeline env = changeToHorizontalOrientationLSC.createLSCLifeline("env");
		env.setType( LifelineType.ENVIRONMENT );
		env.setPolymorphicScope( PolymorphicScope.DEEP );
		env.setBinding( Binding.STATIC );
		
		// Lifelines
		LSCLifeline frame = changeToHorizontalOrientationLSC.createLSCLifeline ("frame", "RSSDisplayFrame", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline scrollTickerTimer = changeToHorizontalOrientationLSC.createLSCLifeline ("scrollTickerTimer", "ScrollTickerTimer", LifelineType.SYSTEM, Binding.DYNAMIC);

		// Messages
		createMessageSingleArgMonitored( changeToHorizontalOrientationLSC, env, frame, "actionPerformed", "e", "ActionEvent", Temperature.Cold ); 
		
		
		//Condition
		LSCStateInvariant condition = changeToHorizontalOrientationLSC.createLSCOpaqueCondition("e.getActionCommand().equals(RSSDisplayFrame.MI_HORIZONTAL)", frame, "e.getActionCommand().equals(RSSDisplayFrame.MI_HORIZONTAL)" );
		condition.setTemperature( Temperature.Cold);
		condition.setExecution( ExecutionKind.MONITORED );
		
		// After the Cold condition on the action command come three Hot EXECUTE messages: stop the
		// scroll timer, change orientation, start the timer again.
		changeToHorizontalOrientationLSC.createLSCMessage( frame, scrollTickerTimer, "stop", Temperature.Hot, ExecutionKind.EXECUTE );
		
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		// or carries the constant expression RSSDisplayFrame.HOR as an OPAQUE_EXPRESSION value.
		messageParamList.add( new MessageParameter("or", "int", "RSSDisplayFrame.HOR", MessageArgType.OPAQUE_EXPRESSION));
		changeToHorizontalOrientationLSC.createLSCMessage( frame, frame, "changeOrientation", messageParamList, null, Temperature.Hot, ExecutionKind.EXECUTE );
		
		changeToHorizontalOrientationLSC.createLSCMessage( frame, scrollTickerTimer, "start", Temperature.Hot, ExecutionKind.EXECUTE );
		
	}

	/**
	 * Create the AbstarctTickerBehaviour LSC
	 */
	private void createAbstractTickerBehaviourLSC() {
		LSCInteraction abstractTickerBehaviourLSC = collaboration1.createLSC("AbstarctTickerBehaviour");
		
		LSCLifeline env = abstractTickerBehaviourLSC.createLSCLifeline("env");
		env.setType( LifelineType.ENVIRONMENT );
		env.setPolymorphicScope( PolymorphicScope.DEEP );
		env.setBinding( Binding.STATIC );
		
		LSCLifeline abstractTicker = abstractTickerBehaviourLSC.createLSCLifeline ( "abstractTicker", "AbstractTickerTimer", LifelineType.SYSTEM, Binding.DYNAMIC );
		
		// Messages
		createMessageSingleArgMonitored( abstractTickerBehaviourLSC, env, abstractTicker, "actionPerformed", "e", "ActionEvent", Temperature.Cold );
		
		//Condition
		LSCStateInvariant condition = abstractTickerBehaviourLSC.createLSCOpaqueCondition("abstractTicker.equals(e.getSource())", abstractTicker, "abstractTicker.equals(e.getSource())" );
		condition.setTemperature( Temperature.Cold );
		condition.setExecution( ExecutionKind.MONITORED );
		
		// abstractTicker sends tick to itself after the condition requiring abstractTicker to
		// equal e.getSource().
		abstractTickerBehaviourLSC.createLSCMessage( abstractTicker, abstractTicker, "tick", Temperature.Hot, ExecutionKind.EXECUTE );
	}

	/**
	 * Create the Blinking LSC
	 */
	private void createBlinkingLSC() {
		LSCInteraction blinkingLSC = collaboration1.createLSC("Blinking");
		
		// Lifelines
		LSCLifeline frame = blinkingLSC.createLSCLifeline ("frame", "RSSDisplayFrame", LifelineType.SYSTEM, Binding.DYNAMIC );
		LSCLifeline blinker = blinkingLSC.createLSCLifeline ("blinker", "Blinker", LifelineType.SYSTEM, Binding.DYNAMIC );
		LSCLifeline blinkerTickerTimer = blinkingLSC.createLSCLifeline ("blinkerTickerTimer", "BlinkerTickerTimer", LifelineType.SYSTEM, Binding.DYNAMIC );
		
		// Messages
		blinkingLSC.createLSCMessage ( frame, blinker, "startBlinking", Temperature.Cold, ExecutionKind.MONITORED );
		// blinkerTickerTimer is created by blinker, then given its interval before it is started.
		LSCMessage message1 = blinkingLSC.createLSCMessage ( blinker, blinkerTickerTimer, "new", Temperature.Hot, ExecutionKind.EXECUTE );
		message1.setMessageSort(MessageSort.CREATE_MESSAGE_LITERAL);
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		// delay is an EXACT value of 500.
		messageParamList.add( new MessageParameter("delay", "int", "500", MessageArgType.EXACT) );
		blinkingLSC.createLSCMessage ( blinker, blinkerTickerTimer, "setInterval", messageParamList, null, Temperature.Hot, ExecutionKind.EXECUTE );
		blinkingLSC.createLSCMessage ( blinker, blinker, "setBlinking", Temperature.Hot, ExecutionKind.EXECUTE );
		blinkingLSC.createLSCMessage ( blinkerTickerTimer, blinkerTickerTimer, "start", Temperature.Hot, ExecutionKind.EXECUTE );
		blinkingLSC.createLSCMessage ( blinker, frame, "blinkingStarted", Temperature.Hot, ExecutionKind.EXECUTE );
		
		// loop fragment
		List<LSCLifeline> lifelines = new ArrayList<LSCLifeline>();
		lifelines.add( blinker );
		lifelines.add( blinkerTickerTimer );
		// The loop covers only blinker and blinkerTickerTimer; frame is left out of it.
		LSCCombinedFragment tickFragment = blinkingLSC.createLSCLoopFragment("tick", lifelines, 5);
		
		// Messages go into the loop by passing the operand found through getLSCLoopOperandName;
		// tick and switchColor are both placed there.
		blinkingLSC.createLSCMessage ( blinkerTickerTimer, blinkerTickerTimer, "tick", Temperature.Cold, ExecutionKind.MONITORED,  tickFragment.getOperand(tickFragment.getLSCLoopOperandName()) );
		blinkingLSC.createLSCMessage ( blinkerTickerTimer, blinker, "switchColor", Temperature.Hot, ExecutionKind.EXECUTE, tickFragment.getOperand(tickFragment.getLSCLoopOperandName()) );
		
		// The Cold condition on blinker.blinking is also placed in the loop operand, after
		// switchColor.
		LSCStateInvariant condition = blinkingLSC.createLSCOpaqueCondition("blinker.blinking == true", blinker, "blinker.blinking == true", tickFragment.getOperand(tickFragment.getLSCLoopOperandName()) );
		condition.setTemperature( Temperature.Cold );
		condition.setExecution( ExecutionKind.MONITORED );
		
		// stop and blinkingEnded are not passed the loop operand, unlike the three elements above.
		blinkingLSC.createLSCMessage ( blinker, blinkerTickerTimer, "stop", Temperature.Cold, ExecutionKind.EXECUTE );
		blinkingLSC.createLSCMessage ( blinker, frame, "blinkingEnded", Temperature.Hot, ExecutionKind.EXECUTE );
	}

	/**
	 * Create the FrameInit LSC
	 */
	private void createFrameInitLSC() {
		LSCInteraction frameInitLSC = collaboration1.createLSC("FrameInit");
		
		// Lifelines
		LSCLifeline newsTickerApp = frameInitLSC.createLSCLifeline("newsTickerApp", "NewsTickerApp", LifelineType.SYSTEM,  Binding.DYNAMIC );
		// The lifeline is named rSSDisplayFrame even though the local variable is frame.
		LSCLifeline frame = frameInitLSC.createLSCLifeline("rSSDisplayFrame", "RSSDisplayFrame",  LifelineType.SYSTEM,  Binding.DYNAMIC );
		LSCLifeline rSSFeedTickerTimer = frameInitLSC.createLSCLifeline("rSSFeedTickerTimer", "RSSFeedTickerTimer",  LifelineType.SYSTEM,  Binding.DYNAMIC );

		//Messages
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		messageParamList.add( new MessageParameter ("list", "RSSList"));
		messageParamList.add( new MessageParameter ("address", "String"));
		// new and init both receive the same two-entry list: list of type RSSList and address of
		// type String.
		LSCMessage newFrame = frameInitLSC.createLSCMessage( newsTickerApp, frame, "new",  messageParamList, null, Temperature.Cold, ExecutionKind.MONITORED);
		newFrame.setMessageSort(MessageSort.CREATE_MESSAGE_LITERAL);
		frameInitLSC.createLSCMessage (frame, frame, "init",  messageParamList, null,  Temperature.Hot, ExecutionKind.EXECUTE);
		
		// A fresh list is allocated instead of clearing the old one, so the list given to new and
		// init keeps its two entries.
		messageParamList = new ArrayList<MessageParameter>();
		messageParamList.add( new MessageParameter ("interval", "int" , "20", MessageArgType.EXACT ));
		// The timer is created with an EXACT interval of 20 and started by frame, and only then
		// does newsTickerApp send start to frame.
		LSCMessage newRssFeedTickerTimer = frameInitLSC.createLSCMessage (frame, rSSFeedTickerTimer, "new", messageParamList, null,  Temperature.Hot, ExecutionKind.EXECUTE);
		newRssFeedTickerTimer.setMessageSort(MessageSort.CREATE_MESSAGE_LITERAL);
		frameInitLSC.createLSCMessage (frame, rSSFeedTickerTimer, "start", Temperature.Hot, ExecutionKind.EXECUTE);
		frameInitLSC.createLSCMessage (newsTickerApp, frame, "start", Temperature.Hot, ExecutionKind.EXECUTE);
	}

}
