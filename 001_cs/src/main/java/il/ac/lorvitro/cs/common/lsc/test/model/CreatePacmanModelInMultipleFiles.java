package il.ac.lorvitro.cs.common.lsc.test.model;

import il.ac.lorvitro.cs.common.lsc.element.LSCCollaboration;

/**
 * Builds the Pacman LSCs in three separate collaborations and saves the model after filling each
 * one.
 */
public class CreatePacmanModelInMultipleFiles extends CreatePacmanModel {

	@Override
	public void testCreatePacmanModel() {

		model.setName("Pacman");

		LSCCollaboration ghostsBehaviourCollaboration = model
				.createLSCCollaboration();
		ghostsBehaviourCollaboration.setName("GhostsBehaviour");

		// These create helpers are inherited; each group of LSCs is built into the collaboration
		// passed to it.
		createGhostEatenLSC(ghostsBehaviourCollaboration);
		createGhostFleeingLSC(ghostsBehaviourCollaboration);
		createGhostStopsFleeingLSC(ghostsBehaviourCollaboration);
		createPowerUpEatenLSC(ghostsBehaviourCollaboration);

		// save the model so far
		save(model);

		// get rid of the current content in order to start from scratch
		ghostsBehaviourCollaboration.destroy();

		// create a new collaboration with all the actions relating to high level
		// game events
		LSCCollaboration highLevelGameEvents = model.createLSCCollaboration();
		highLevelGameEvents.setName("HighLevelGameEvents");

		createHighScoresUpdateLSC(highLevelGameEvents);
		createLevelCompleteLSC(highLevelGameEvents);

		// save the model so far
		save(model);

		// get rid of the current content in order to start from scratch
		highLevelGameEvents.destroy();

		// create a new collaboration for things colliding
		LSCCollaboration thingsCollide = model.createLSCCollaboration();
		thingsCollide.setName("ThingsCollide");

		// This last group is never destroyed, so it stays in the model after the final save.
		createGhostEatsPacmanLSC(thingsCollide);
		createPacmanEatsFruitLSC(thingsCollide);
		createPacmanEatsGhostLSC(thingsCollide);

		// save the model
		save(model);
	}

}
