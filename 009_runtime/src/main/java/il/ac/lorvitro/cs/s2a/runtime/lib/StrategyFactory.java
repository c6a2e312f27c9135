/*
 * Builds the coordinator strategy named by the strategy system property or, failing that, by the
 * strategy key in the given properties file. The class is instantiated by reflection through its
 * no-argument constructor. A null path, an unreadable file, a missing name, an unknown class or a
 * failed instantiation each yield the naive coordinator instead.
 */
package il.ac.lorvitro.cs.s2a.runtime.lib;

import java.io.FileInputStream;
import java.util.Properties;

public class StrategyFactory {

	public static ICoordinatorStrategy createStrategy(
			String runtimePropertiesPath) {

		if (runtimePropertiesPath == null) {
			return new CoordinatorStrategyNaiveImpl();
		}

		Properties properties = new Properties();

		try (FileInputStream in = new FileInputStream(runtimePropertiesPath)) {
			properties.load(in);
		} catch (Exception e) {
			e.printStackTrace();
			return new CoordinatorStrategyNaiveImpl();
		}

		String strategyName = System.getProperty("strategy");

		if (strategyName == null) {
			strategyName = properties.getProperty("strategy");
		}

		ICoordinatorStrategy strategy = null;

		try {
			Class<?> cls = Class.forName(strategyName);
			strategy = (ICoordinatorStrategy) cls.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (strategy == null) {
			strategy = new CoordinatorStrategyNaiveImpl();
		}

		return strategy;
	}

}
