package il.ac.lorvitro.cs.s2a.compiler.lib;

import il.ac.lorvitro.cs.common.uml2.ModalProfileUtils;
import il.ac.lorvitro.cs.s2a.compiler.errors.ExceptionConstants;
import il.ac.lorvitro.cs.s2a.compiler.errors.MSDCompilerRunTimeException;

import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.PartDecomposition;

/**
 * A lifeline of an MSD: its name, the simple name of the class it represents ("env" for the
 * environment), and whether it is static (bound from MSDEnv) or a part of another lifeline.
 */
public class MSDLifeline {

	private static final String ENV = "env";

	private final Lifeline lifeline;
	private final String name;
	private final boolean env;
	private final boolean isStatic;
	private String representsType;
	private MSDLifeline parentLine;

	public MSDLifeline(Lifeline lifeline) {
		this.lifeline = lifeline;
		name = lifeline.getName();
		env = ModalProfileUtils.isEnvironment(lifeline);
		isStatic = !env && ModalProfileUtils.isStatic(lifeline);
		if (env) {
			representsType = ENV;
		} else if (lifeline.getRepresents() != null && lifeline.getRepresents().getType() != null) {
			representsType = lifeline.getRepresents().getType().getName();
		} else {
			throw new IllegalArgumentException("Lifeline " + name + " does not represent a typed property.");
		}
	}

	/**
	 * A lifeline decomposed into a part has its owner among the other lifelines that the
	 * decomposition covers; a decomposition that refers to nothing is an error.
	 */
	void resolveParent(MSDInteraction interaction, java.util.Map<Lifeline, MSDLifeline> lines) {
		PartDecomposition decomposition = lifeline.getDecomposedAs();
		if (decomposition == null)
			return;
		if (decomposition.getRefersTo() == null)
			throw new MSDCompilerRunTimeException(ExceptionConstants.REFERS_TO_NULL, interaction, lifeline);
		for (Lifeline covered : decomposition.getCovereds()) {
			if (covered != lifeline && lines.containsKey(covered)) {
				parentLine = lines.get(covered);
				return;
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getRepresentsType() {
		return representsType;
	}

	public boolean isEnv() {
		return env;
	}

	public boolean isStatic() {
		return isStatic;
	}

	public boolean isIPart() {
		return parentLine != null;
	}

	public MSDLifeline getParentLine() {
		return parentLine;
	}
}
