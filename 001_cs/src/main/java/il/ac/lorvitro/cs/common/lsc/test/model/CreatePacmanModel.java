/*
 * Builds a Pacman behaviour model out of Live Sequence Charts and passes it to the inherited save
 * routine. One test method names the model, creates three collaborations and hands each one to a
 * set of protected builder methods, one builder per chart, nine charts in total. Each builder
 * creates its chart on the collaboration it receives, declares the lifelines it needs, and then
 * adds messages and opaque conditions in the order the scenario runs. The model object is not
 * declared here; it is an inherited field. The builders never touch it directly and reach it only
 * through the collaboration they are given.
 */
package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.Binding;
import il.ac.lorvitro.cs.common.lsc.element.ExecutionKind;
import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;
import il.ac.lorvitro.cs.common.lsc.element.LSCInteraction;
import il.ac.lorvitro.cs.common.lsc.element.LSCLifeline;
import il.ac.lorvitro.cs.common.lsc.element.LSCStateInvariant;
import il.ac.lorvitro.cs.common.lsc.element.LifelineType;
import il.ac.lorvitro.cs.common.lsc.element.MessageParameter;
import il.ac.lorvitro.cs.common.lsc.element.Temperature;
import il.ac.lorvitro.cs.common.lsc.test.element.LSCElementTest;

import java.util.ArrayList;
import java.util.List;

/**
 * The class declares no fields; every chart is assembled from local variables. Because each
 * builder is protected, a subclass can override any one chart while the test method still calls it
 * in the same place.
 */
public class CreatePacmanModel extends LSCElementTest {

	/**
	 * The builders run in a fixed order, and save is called only once, after all nine have run.
	 */
	public void testCreatePacmanModel() {
		// The model name is set before any collaboration is created, so it applies to everything
		// that is saved.
		model.setName("Pacman");

		// ===========================
		// Creating the GhostsBehaviour collaboration
		LSCCollaboration ghostsBehaviourCollaboration = model.createLSCCollaboration();
		ghostsBehaviourCollaboration.setName("GhostsBehaviour");
		// The four ghost-behaviour builders all add their charts to this one collaboration, in the
		// order they are called here.
		createGhostEatenLSC(ghostsBehaviourCollaboration);
		createGhostFleeingLSC(ghostsBehaviourCollaboration);
		createGhostStopsFleeingLSC(ghostsBehaviourCollaboration);
		createPowerUpEatenLSC(ghostsBehaviourCollaboration);

		// ===========================
		// Creating the HighLevelGameEvents collaboration
		LSCCollaboration highLevelGameEvents = model.createLSCCollaboration();
		highLevelGameEvents.setName("HighLevelGameEvents");
		// Both game-event charts share the second collaboration, which is created after the first
		// one has all four of its charts.
		createHighScoresUpdateLSC(highLevelGameEvents);
		createLevelCompleteLSC(highLevelGameEvents);

		// ===========================
		// Creating the ThingsCollide collaboration
		LSCCollaboration thingsCollide = model.createLSCCollaboration();
		thingsCollide.setName("ThingsCollide");
		// The three collision charts go into the last collaboration, so the model ends with three
		// collaborations holding nine charts.
		createGhostEatsPacmanLSC(thingsCollide);
		createPacmanEatsFruitLSC(thingsCollide);
		createPacmanEatsGhostLSC(thingsCollide);

		// Model completed - save it
		save(model);
	}

	protected void createPacmanEatsGhostLSC(LSCCollaboration thingsCollide) {
		// The string given to createLSC names the chart inside its collaboration. The lifelines
		// and messages that follow are created on the returned interaction, not on the
		// collaboration.
		LSCInteraction pacmanEatsGhostLSC = thingsCollide.createLSC("PacmanEatsGhost");
		// Each lifeline gets an instance name and a class name. Every lifeline in this file is a
		// SYSTEM lifeline with DYNAMIC binding, and messages refer to lifelines by these objects
		// rather than by name.
		LSCLifeline gameControl = pacmanEatsGhostLSC.createLSCLifeline("gameControl", "GameControl",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline ghost = pacmanEatsGhostLSC.createLSCLifeline("ghost", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline player = pacmanEatsGhostLSC.createLSCLifeline("player", "Player", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline gameModel = pacmanEatsGhostLSC.createLSCLifeline("gameModel", "GameModel", LifelineType.SYSTEM,
				Binding.DYNAMIC);

		// Pacman eats a ghost
		pacmanEatsGhostLSC.createLSCMessage(gameControl, ghost, "collidedWithPacman", Temperature.Cold,
				ExecutionKind.MONITORED);
		// One condition variable is reused for every invariant in this chart. Each invariant's
		// temperature is set on the returned object right after it is created, before the variable
		// is overwritten.
		LSCStateInvariant condition = pacmanEatsGhostLSC.createLSCOpaqueCondition("ghost.isEaten()", ghost,
				"ghost.isEaten()");
		// Under the usual LSC reading, a cold condition that is false ends the chart quietly,
		// while a false hot condition counts as a violation. Here that makes the ghost.isEaten()
		// check a guard for everything that follows it.
		condition.setTemperature(Temperature.Cold);
		// The inherited helper takes the single parameter's name and type as two strings, here
		// ghost of type Ghost. The temperature is its last argument.
		createMessageSingleArgMonitored(pacmanEatsGhostLSC, gameControl, player, "eatGhost", "ghost", "Ghost",
				Temperature.Hot);
		createMessageSingleArgMonitored(pacmanEatsGhostLSC, player, ghost, "eatenByPacman", "player", "Player",
				Temperature.Hot);
		// The two hot invariants record the ghost's state in order, first EATEN and then JAIL
		// after goToJail. The second checks a later state than the first, so swapping them would
		// change the scenario.
		condition = pacmanEatsGhostLSC.createLSCOpaqueCondition("ghost.state == Ghost.EATEN", ghost,
				"ghost.state == Ghost.EATEN");
		condition.setTemperature(Temperature.Hot);
		// The sender and the receiver are the same lifeline, so this is a self-message on the
		// ghost.
		pacmanEatsGhostLSC.createLSCMessage(ghost, ghost, "goToJail", Temperature.Cold, ExecutionKind.MONITORED);
		createMessageSingleArgMonitored(pacmanEatsGhostLSC, ghost, gameModel, "enteringJail", "ghost", "Ghost",
				Temperature.Hot);
		condition = pacmanEatsGhostLSC.createLSCOpaqueCondition("ghost.state == Ghost.JAIL", ghost,
				"ghost.state == Ghost.JAIL");
		condition.setTemperature(Temperature.Hot);
		// After leaveJail the chart ends with a hot leavingJail notice to the game model, which
		// mirrors the enteringJail message above.
		pacmanEatsGhostLSC.createLSCMessage(ghost, ghost, "leaveJail", Temperature.Cold, ExecutionKind.MONITORED);
		createMessageSingleArgMonitored(pacmanEatsGhostLSC, ghost, gameModel, "leavingJail", "ghost", "Ghost",
				Temperature.Hot);
	}

	protected void createPacmanEatsFruitLSC(LSCCollaboration thingsCollide) {
		LSCInteraction pacmanEatsFruitLSC = thingsCollide.createLSC("PacmanEatsFruit");
		LSCLifeline player = pacmanEatsFruitLSC.createLSCLifeline("player", "Player", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline gameControl = pacmanEatsFruitLSC.createLSCLifeline("gameControl", "GameControl", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline fruit = pacmanEatsFruitLSC.createLSCLifeline("fruit", "Fruit", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline gameModel = pacmanEatsFruitLSC.createLSCLifeline("gameModel", "GameModel", LifelineType.SYSTEM,
				Binding.DYNAMIC);

		// Pacman eats a fruit
		pacmanEatsFruitLSC.createLSCMessage(fruit, fruit, "enterScreen", Temperature.Cold, ExecutionKind.MONITORED);
		LSCStateInvariant condition = pacmanEatsFruitLSC.createLSCOpaqueCondition("fruit.m_bVisible == true", fruit,
				"fruit.m_bVisible == true");
		condition.setTemperature(Temperature.Hot);
		// eatFruit is cold here, while in the ghost chart the matching eatGhost is hot. The fruit
		// travels as the single parameter of type Fruit.
		createMessageSingleArgMonitored(pacmanEatsFruitLSC, gameControl, player, "eatFruit", "fruit", "Fruit",
				Temperature.Cold);
		pacmanEatsFruitLSC.createLSCMessage(player, fruit, "eatenByPacman", Temperature.Hot, ExecutionKind.MONITORED);
		condition = pacmanEatsFruitLSC.createLSCOpaqueCondition("fruit.m_bVisible == false", fruit,
				"fruit.m_bVisible == false");
		condition.setTemperature(Temperature.Hot);
		// This overload passes no parameter list and puts the type name int where the setter
		// messages pass null.
		pacmanEatsFruitLSC.createLSCMessage(fruit, gameModel, "getFruitScore", null, "int", Temperature.Hot,
				ExecutionKind.MONITORED);
		// The bound is kept as opaque text and is not evaluated here. Changing it means editing
		// both strings, which must stay identical.
		condition = pacmanEatsFruitLSC.createLSCOpaqueCondition("fruit.score <= 7500", fruit, "fruit.score <= 7500");
		condition.setTemperature(Temperature.Hot);
		pacmanEatsFruitLSC.createLSCMessage(player, gameControl, "fruitEaten", Temperature.Hot, ExecutionKind.MONITORED);
		// The score is sent from the fruit lifeline to the player as a single int parameter named
		// score.
		createMessageSingleArgMonitored(pacmanEatsFruitLSC, fruit, player, "increaseScore", "score", "int",
				Temperature.Hot);
	}

	protected void createGhostEatsPacmanLSC(LSCCollaboration thingsCollide) {
		LSCInteraction ghostEatsPacmanLSC = thingsCollide.createLSC("GhostEatsPacman");
		LSCLifeline gameModel = ghostEatsPacmanLSC.createLSCLifeline("gameModel", "GameModel", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline gameControl = ghostEatsPacmanLSC.createLSCLifeline("gameControl", "GameControl", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline ghost = ghostEatsPacmanLSC.createLSCLifeline("ghost", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline player = ghostEatsPacmanLSC.createLSCLifeline("player", "Player", LifelineType.SYSTEM,
				Binding.DYNAMIC);

		// Ghost eats Pacman
		ghostEatsPacmanLSC.createLSCMessage(gameControl, ghost, "collidedWithPacman", Temperature.Cold,
				ExecutionKind.MONITORED);
		// As in the other collision chart, a cold opaque check follows the cold collidedWithPacman
		// message. The rest of the chart only matters when ghost.isEatingPacman() holds.
		LSCStateInvariant condition = ghostEatsPacmanLSC.createLSCOpaqueCondition("ghost.isEatingPacman()", ghost,
				"ghost.isEatingPacman()");
		condition.setTemperature(Temperature.Cold);
		ghostEatsPacmanLSC.createLSCMessage(gameControl, ghost, "eatPacman", Temperature.Hot, ExecutionKind.MONITORED);
		createMessageSingleArgMonitored(ghostEatsPacmanLSC, ghost, player, "eatenByGhost", "ghost", "Ghost",
				Temperature.Hot);
		// The hot invariant requires the player's direction to be STILL once eatenByGhost has been
		// sent.
		condition = ghostEatsPacmanLSC.createLSCOpaqueCondition("player.m_direction == Thing.STILL", player,
				"player.m_direction == Thing.STILL");
		condition.setTemperature(Temperature.Hot);
		ghostEatsPacmanLSC.createLSCMessage(player, gameControl, "playerEaten", Temperature.Hot, ExecutionKind.MONITORED);
		ghostEatsPacmanLSC.createLSCMessage(gameControl, gameModel, "pacmanWasEaten", Temperature.Hot,
				ExecutionKind.MONITORED);
		// This invariant sits after pacmanWasEaten, so the dead-play state is required only once
		// the game model has received that message.
		condition = ghostEatsPacmanLSC.createLSCOpaqueCondition("gameModel.m_state == GameModel.STATE_DEAD_PLAY",
				gameModel, "gameModel.m_state == GameModel.STATE_DEAD_PLAY");
		condition.setTemperature(Temperature.Hot);
		// setPausedGame carries a single boolean named paused. Only the parameter's type is
		// recorded here, not its value.
		createMessageSingleArgMonitored(ghostEatsPacmanLSC, gameControl, gameModel, "setPausedGame", "paused",
				"boolean", Temperature.Hot);
		// This cold guard sits before the last two hot messages. A player with no lives left ends
		// the chart here, so restartGame and decreaseLivesNumber are only demanded when lives
		// remain.
		condition = ghostEatsPacmanLSC.createLSCOpaqueCondition("player.livesNumber > 0", player,
				"player.livesNumber > 0");
		condition.setTemperature(Temperature.Cold);
		ghostEatsPacmanLSC.createLSCMessage(gameControl, gameModel, "restartGame", Temperature.Hot,
				ExecutionKind.MONITORED);
		ghostEatsPacmanLSC.createLSCMessage(gameControl, player, "decreaseLivesNumber", Temperature.Hot,
				ExecutionKind.MONITORED);
	}

	protected void createLevelCompleteLSC(LSCCollaboration highLevelGameEvents) {
		LSCInteraction levelCompleteLSC = highLevelGameEvents.createLSC("LevelComplete");
		LSCLifeline gameModel = levelCompleteLSC.createLSCLifeline("gameModel", "GameModel", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline gameControl = levelCompleteLSC.createLSCLifeline("gameControl", "GameControl",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline gameUI = levelCompleteLSC.createLSCLifeline("gameUI", "GameUI", LifelineType.SYSTEM, Binding.DYNAMIC);

		// The Model is "Level Complete" and the GameUI is redrawing the board
		levelCompleteLSC.createLSCMessage(gameControl, gameModel, "levelComplete", Temperature.Cold,
				ExecutionKind.MONITORED);
		LSCStateInvariant condition = levelCompleteLSC.createLSCOpaqueCondition(
				"gameModel.m_state == GameModel.STATE_LEVELCOMPLETE", gameModel,
				"gameModel.m_state == GameModel.STATE_LEVELCOMPLETE");
		// One parameter list is built, used for setRedraw, then cleared and refilled for
		// setVisibleThings. Each message therefore gets the list as it stands at the moment of its
		// call.
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		messageParamList.add(new MessageParameter("redraw", "boolean"));
		levelCompleteLSC.createLSCMessage(gameControl, gameUI, "setRedraw", messageParamList, null,
				Temperature.Hot, ExecutionKind.MONITORED);
		messageParamList.clear();
		messageParamList.add(new MessageParameter("visible", "boolean"));
		levelCompleteLSC.createLSCMessage(gameControl, gameModel, "setVisibleThings", messageParamList, null,
				Temperature.Hot, ExecutionKind.MONITORED);
		// After both setters have been sent, the UI's redraw-all flag must be true.
		condition = levelCompleteLSC.createLSCOpaqueCondition("gameUI.m_bRedrawAll == true", gameUI,
				"gameUI.m_bRedrawAll == true");
		condition.setTemperature(Temperature.Hot);
		levelCompleteLSC.createLSCMessage(gameControl, gameModel, "loadNextLevel", Temperature.Hot,
				ExecutionKind.MONITORED);
		// The chart closes by requiring the begin-play state after loadNextLevel, so the level
		// transition ends back in play.
		condition = levelCompleteLSC.createLSCOpaqueCondition("gameModel.m_state == GameModel.STATE_BEGIN_PLAY",
				gameModel, "gameModel.m_state == GameModel.STATE_BEGIN_PLAY");
		condition.setTemperature(Temperature.Hot);
	}

	protected void createHighScoresUpdateLSC(LSCCollaboration highLevelGameEvents) {
		LSCInteraction highScoresUpdateLSC = highLevelGameEvents.createLSC("HighScoresUpdate");
		LSCLifeline gameControl = highScoresUpdateLSC.createLSCLifeline("gameControl", "GameControl",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline gameModel = highScoresUpdateLSC.createLSCLifeline("gameModel", "GameModel", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline player = highScoresUpdateLSC.createLSCLifeline("player", "Player", LifelineType.SYSTEM,
				Binding.DYNAMIC);

		// Updates the high scores when the game is over
		highScoresUpdateLSC.createLSCMessage(gameControl, gameModel, "gameOver", Temperature.Cold,
				ExecutionKind.MONITORED);
		// The name string keeps spaces around the operator and the expression string drops them.
		// Both are passed through exactly as written.
		LSCStateInvariant condition = highScoresUpdateLSC.createLSCOpaqueCondition(
				"gameModel.m_state == GameModel.STATE_GAMEOVER", gameModel, "gameModel.m_state==GameModel.STATE_GAMEOVER");
		condition.setTemperature(Temperature.Hot);
		highScoresUpdateLSC.createLSCMessage(gameControl, player, "checkHighScore", Temperature.Cold,
				ExecutionKind.MONITORED);
		// getHighScore has no parameters and gives int as its type string, the same form used for
		// getFruitScore and getGhostScore.
		highScoresUpdateLSC.createLSCMessage(player, gameModel, "getHighScore", null, "int", Temperature.Hot,
				ExecutionKind.MONITORED);
		// This is a cold guard, so setHighScore below is only required when the player's score is
		// higher than the stored high score.
		condition = highScoresUpdateLSC.createLSCOpaqueCondition("player.m_score > gameModel.m_highScore", player,
				"player.m_score>gameModel.m_highScore");
		condition.setTemperature(Temperature.Cold);
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		// setHighScore carries the score as a single int parameter.
		messageParamList.add(new MessageParameter("score", "int"));
		highScoresUpdateLSC.createLSCMessage(player, gameModel, "setHighScore", messageParamList, null,
				Temperature.Hot, ExecutionKind.MONITORED);
	}

	protected void createPowerUpEatenLSC(LSCCollaboration ghostsBehaviourCollaboration) {
		LSCInteraction powerUpEatenLSC = ghostsBehaviourCollaboration.createLSC("PowerUpEaten");
		LSCLifeline player = powerUpEatenLSC.createLSCLifeline("player", "Player", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline gameModel = powerUpEatenLSC.createLSCLifeline("gameModel", "GameModel", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline gameControl = powerUpEatenLSC.createLSCLifeline("gameControl", "GameControl", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		// The four ghost lifelines share the class Ghost and differ only by instance name. Adding
		// a fifth ghost would need another lifeline and another pacmanAtePowerup message.
		LSCLifeline ghost1 = powerUpEatenLSC.createLSCLifeline("ghost1", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline ghost2 = powerUpEatenLSC.createLSCLifeline("ghost2", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline ghost3 = powerUpEatenLSC.createLSCLifeline("ghost3", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline ghost4 = powerUpEatenLSC.createLSCLifeline("ghost4", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);

		// Pacman has eaten a powerup
		powerUpEatenLSC.createLSCMessage(player, gameControl, "powerUpEaten", Temperature.Cold,
				ExecutionKind.MONITORED);
		// The powerup is forwarded to the game model, which resets its ghost points through a
		// self-message. Only after that do the ghosts receive their messages.
		powerUpEatenLSC.createLSCMessage(gameControl, gameModel, "pacmanAtePowerup", Temperature.Hot,
				ExecutionKind.MONITORED);
		powerUpEatenLSC.createLSCMessage(gameModel, gameModel, "resetGhostPoints", Temperature.Hot,
				ExecutionKind.MONITORED);
		// Each ghost gets its own hot pacmanAtePowerup message, sent in the order ghost1 to
		// ghost4.
		powerUpEatenLSC.createLSCMessage(gameControl, ghost1, "pacmanAtePowerup", Temperature.Hot,
				ExecutionKind.MONITORED);
		powerUpEatenLSC.createLSCMessage(gameControl, ghost2, "pacmanAtePowerup", Temperature.Hot,
				ExecutionKind.MONITORED);
		powerUpEatenLSC.createLSCMessage(gameControl, ghost3, "pacmanAtePowerup", Temperature.Hot,
				ExecutionKind.MONITORED);
		powerUpEatenLSC.createLSCMessage(gameControl, ghost4, "pacmanAtePowerup", Temperature.Hot,
				ExecutionKind.MONITORED);
	}

	protected void createGhostStopsFleeingLSC(LSCCollaboration ghostsBehaviourCollaboration) {
		LSCInteraction ghostStopsFleeingLSC = ghostsBehaviourCollaboration.createLSC("GhostStopsFleeing");
		LSCLifeline gameControl = ghostStopsFleeingLSC.createLSCLifeline("gameControl", "GameControl",
				LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline ghost = ghostStopsFleeingLSC.createLSCLifeline("ghost", "Ghost", LifelineType.SYSTEM,
				Binding.DYNAMIC);

		// Ghost stops fleeing
		ghostStopsFleeingLSC.createLSCMessage(ghost, ghost, "slowDown", Temperature.Cold, ExecutionKind.MONITORED);
		// The parameter list is cleared and refilled before each message. The ghostStoppedFleeing
		// call below gets a fresh ghost parameter instead of reusing the one from ghostSlowedDown.
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		messageParamList.add(new MessageParameter("ghost", "Ghost"));
		ghostStopsFleeingLSC.createLSCMessage(ghost, gameControl, "ghostSlowedDown", messageParamList, null,
				Temperature.Hot, ExecutionKind.MONITORED);
		// stopFleeing is cold here, and the hot speedUp that follows it is required as the ghost's
		// next self-message.
		ghostStopsFleeingLSC.createLSCMessage(ghost, ghost, "stopFleeing", Temperature.Cold, ExecutionKind.MONITORED);
		ghostStopsFleeingLSC.createLSCMessage(ghost, ghost, "speedUp", Temperature.Hot, ExecutionKind.MONITORED);
		messageParamList.clear();
		messageParamList.add(new MessageParameter("ghost", "Ghost"));
		ghostStopsFleeingLSC.createLSCMessage(ghost, gameControl, "ghostStoppedFleeing", messageParamList, null,
				Temperature.Hot, ExecutionKind.MONITORED);
		messageParamList.clear();
		// setNormalShape takes one boolean named normal, which replaces the ghost parameter in the
		// list.
		messageParamList.add(new MessageParameter("normal", "boolean"));
		ghostStopsFleeingLSC.createLSCMessage(ghost, ghost, "setNormalShape", messageParamList, null,
				Temperature.Hot, ExecutionKind.MONITORED);
	}

	protected void createGhostFleeingLSC(LSCCollaboration ghostsBehaviourCollaboration) {
		LSCInteraction ghostFleeingLSC = ghostsBehaviourCollaboration.createLSC("GhostFleeing");
		LSCLifeline gameControl = ghostFleeingLSC.createLSCLifeline("gameControl", "GameControl", LifelineType.SYSTEM,
				Binding.DYNAMIC);
		LSCLifeline ghost = ghostFleeingLSC.createLSCLifeline("ghost", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);

		// Pacman ate a powerup and the ghost flees
		ghostFleeingLSC.createLSCMessage(gameControl, ghost, "pacmanAtePowerup", Temperature.Cold,
				ExecutionKind.MONITORED);
		// Unlike most conditions here, the returned invariant is not kept, so no temperature is
		// set on it.
		ghostFleeingLSC.createLSCOpaqueCondition("ghost.state != Ghost.EATEN", ghost, "ghost.state!=Ghost.EATEN");
		ghostFleeingLSC.createLSCMessage(ghost, ghost, "slowDown", Temperature.Hot, ExecutionKind.MONITORED);
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		messageParamList.add(new MessageParameter("ghost", "Ghost"));
		ghostFleeingLSC.createLSCMessage(ghost, gameControl, "ghostSlowedDown", messageParamList, null,
				Temperature.Hot, ExecutionKind.MONITORED);
		// The cold stopFleeing self-message sits between the two hot notices sent to the game
		// control.
		ghostFleeingLSC.createLSCMessage(ghost, ghost, "stopFleeing", Temperature.Cold, ExecutionKind.MONITORED);
		messageParamList.clear();
		messageParamList.add(new MessageParameter("ghost", "Ghost"));
		ghostFleeingLSC.createLSCMessage(ghost, gameControl, "ghostStoppedFleeing", messageParamList, null,
				Temperature.Hot, ExecutionKind.MONITORED);
	}

	protected void createGhostEatenLSC(LSCCollaboration ghostsBehaviourCollaboration) {
		LSCInteraction ghostEatenLSC = ghostsBehaviourCollaboration.createLSC("GhostEaten");
		LSCLifeline player = ghostEatenLSC.createLSCLifeline("player", "Player", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline ghost = ghostEatenLSC.createLSCLifeline("ghost", "Ghost", LifelineType.SYSTEM, Binding.DYNAMIC);
		LSCLifeline gameModel = ghostEatenLSC.createLSCLifeline("gameModel", "GameModel", LifelineType.SYSTEM,
				Binding.DYNAMIC);

		// The ghost was eaten by Pacman
		List<MessageParameter> messageParamList = new ArrayList<MessageParameter>();
		// The player travels as the single parameter of eatenByPacman, so this chart picks up
		// where the PacmanEatsGhost chart sends that same message.
		messageParamList.add(new MessageParameter("player", "Player"));
		ghostEatenLSC.createLSCMessage(player, ghost, "eatenByPacman", messageParamList, null,
				Temperature.Cold, ExecutionKind.MONITORED);
		// getGhostScore takes no parameters and uses the int type string, in the same form as the
		// other score getters.
		ghostEatenLSC.createLSCMessage(ghost, gameModel, "getGhostScore", null, "int", Temperature.Cold,
				ExecutionKind.MONITORED);
		messageParamList.clear();
		messageParamList.add(new MessageParameter("score", "int"));
		// increaseScore goes from the ghost to the player with one int named score, just as the
		// fruit chart sends it from the fruit.
		ghostEatenLSC.createLSCMessage(ghost, player, "increaseScore", messageParamList, null, Temperature.Hot,
				ExecutionKind.MONITORED);
		// doubleGhostScore is cold and has no parameters, and it comes after the score has been
		// paid.
		ghostEatenLSC.createLSCMessage(ghost, gameModel, "doubleGhostScore", Temperature.Cold, ExecutionKind.MONITORED);
		messageParamList.clear();
		// The list now holds only the eyes boolean, and it is not cleared again before the last
		// message.
		messageParamList.add(new MessageParameter("eyes", "boolean"));
		ghostEatenLSC.createLSCMessage(ghost, ghost, "setEyesOnly", messageParamList, null, Temperature.Hot,
				ExecutionKind.MONITORED);
		// goToJail and enteringJail come between the two setEyesOnly messages. The first of those
		// is hot and the last is cold.
		ghostEatenLSC.createLSCMessage(ghost, ghost, "goToJail", Temperature.Cold, ExecutionKind.MONITORED);
		ghostEatenLSC.createLSCMessage(ghost, gameModel, "enteringJail", Temperature.Hot, ExecutionKind.MONITORED);
		// This call reuses the list still holding the single eyes boolean, so both setEyesOnly
		// messages have the same parameter and differ only in temperature.
		ghostEatenLSC.createLSCMessage(ghost, ghost, "setEyesOnly", messageParamList, null, Temperature.Cold,
				ExecutionKind.MONITORED);
	}
}
