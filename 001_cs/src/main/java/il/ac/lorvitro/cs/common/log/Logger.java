package il.ac.lorvitro.cs.common.log;

import il.ac.lorvitro.cs.common.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.xml.parsers.FactoryConfigurationError;

import org.apache.log4j.Category;
import org.apache.log4j.LogManager;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * The specification of logging methods by a class wishing to do logging.
 * <p>
 * Use the {@link #getLocalLogger(Class)} method to retrieve an instance of this class
 * The {@link #setLevel(Level)} method is used to set this instance of the logger and all its descendants to the the
 * org.apache.log4j.Level.DEBUG level, or any other requested level.
 * </p>
 * <p><u>Sending debug messages</u>:
 * <br>Use the {@link #isDebugEnabled} method to check the messaging level.
 * <br>Use one of the overloaded {@link #debug} to send the messages. 
 * </p>
 * <p><u>Examples</u>:
 * <br>Use the following code to send a debug message if needed:<pre><code>
 *   logger.debug("Entry number: " + i + " is: " + entry[i]);
 * </code></pre>
 * If the debug level is not asked for, this will not create a string object, which is (memory wise) very expensive.
 * To prevent the creation of the object, use the following formatting: <pre><code>
 *   if (logger.isDebugEnabled()) {
 *      logger.debug("Entry number: " + i + " is: " + entry[i]);
 *   }
 * </code></pre>
 * </p>
 *
 * Logging methods are also provided for different levels of information.
 */
public class Logger extends org.apache.log4j.Logger {
	/**
	 * Static, so one flag covers every Logger. It is set only when a configuration was applied,
	 * and a failed load leaves it false so the next call tries again.
	 */
	private static boolean configurationLoaded = false;
	
    /**
     * Constructor for a local (non-cached) instance of a Logger using the
     * specified name.
     *
     * @param aName the class name.
     */
    public Logger(final String aName)
    {
        super(aName);
    }
    
    /**
     *  Log a message object with the <code>PERFORMANCE</code> level.
     *
     * @param msg the message object to be logged.
     */
    public void performanceInfo(String msg) {
      // Returns early when the repository threshold disables this level, before the effective
      // level is checked.
      if (repository.isDisabled(PerformanceLevel.PERFORMANCE.toInt())) {
    	  return;
      }
      if (PerformanceLevel.PERFORMANCE.isGreaterOrEqual(
              this.getEffectiveLevel())) {
          // The first argument is the class name log4j uses to find the caller's frame for
          // location info.
          forcedLog(Logger.class.getName(), PerformanceLevel.PERFORMANCE, msg, null);
      }
    }
    
    public void memorySizeInfo(String msg) {
	      if (repository.isDisabled(MemorySizeLevel.MEMORY_SIZE.toInt())) {
	    	  return;
	      }
	      if (MemorySizeLevel.MEMORY_SIZE.isGreaterOrEqual(
	              this.getEffectiveLevel())) {
	          forcedLog(Logger.class.getName(), MemorySizeLevel.MEMORY_SIZE, msg, null);
	      }
	    }


    /**
     * Return a locally cached instance of a Logger that is specific to the target class.
     *
     * @param aClass the class to be logged
     *
     * @return The local Logger
     */
    public static Logger getLocalLogger(Class aClass)
    {
    	// Runs before any logger is made, so the first logger already sees the loaded levels.
    	loadLogConfiguration();
    	
        // The name is Class.toString(), so it reads "class a.b.C" rather than "a.b.C". Category
        // names in the config must use that form.
        Logger logger = (Logger)org.apache.log4j.Logger.getLogger(aClass.toString(), factory);
        return logger;
    }

    /**
     * Makes log4j build this subclass, which the cast in getLocalLogger needs, both there and for
     * the categories that a configuration declares.
     */
    private static final LoggerFactory factory = new LoggerFactory()
    {
        public org.apache.log4j.Logger makeNewLoggerInstance(String name)
        {
            return new Logger(name);
        }
    };

    private static DOMConfigurator configurator() {
    	return new DOMConfigurator() {{ catFactory = factory; }};
    }
    
    /**
     * Tries a config file from the user dir first, then the classpath.
     */
    public static void loadLogConfiguration() {
    	// only one time load.
    	if(configurationLoaded)
    		return;
    	
    	//first try config file from user dir;
    	File logConfig = Utils.getLogConfigFromUserDir();
    	
    	if(logConfig != null) {
    		configurator().doConfigure(logConfig.getAbsolutePath(), LogManager.getLoggerRepository());
    		configurationLoaded = true;;
    	}
    	
    	//if not found, load from classpath.
    	if(!configurationLoaded) {
	    	try {
		    	URL logConfigFromClasspath = Utils.getLogConfigFromClasspath();
		    	if(logConfigFromClasspath != null) {
		    		configurator().doConfigure(logConfigFromClasspath, LogManager.getLoggerRepository());
		    		configurationLoaded = true;
		    	} else {
		    		// Caught just below and ignored, so a missing config is silent and the flag
		    		// stays false.
		    		throw new RuntimeException("Cannot find logConfig.xml file");
		    	}
	    	} catch(Exception e) {
	  	    	//ignore
	  	    }
    	}
    }
    
    /**
     * Applies the given config even if one was already loaded, and marks loading as done.
     */
    public static void loadLogConfiguration(URL url) {
    	configurator().doConfigure(url, LogManager.getLoggerRepository());
    	configurationLoaded = true;;
    }
    
    public static boolean isConfigurationLoaded() {
    	return configurationLoaded;
    }
    
	/**
	 * Does not set the flag, so a later loadLogConfiguration can still apply the default config on
	 * top. Errors are printed, not thrown. A relative path is resolved as a file path.
	 */
	public static void setConfiguration(String logConfigFilePath) {
		try {
		    URI myUri = new URI(logConfigFilePath);
		    if (!myUri.isAbsolute()) {
		        myUri = new File(logConfigFilePath).toURI();
		    }
		    URL logConfigFile = myUri.toURL();
		    
		    configurator().doConfigure(logConfigFile, LogManager.getLoggerRepository());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
		}
	}
}

/* Local Variables:   */
/* mode: java         */
/* c-basic-offset: 4  */
/* tab-width: 4       */
/* End:               */
