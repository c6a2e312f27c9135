/*
 * Adds listener registration to LSCMessage, one FL_ rectangle of four ints, and a setter for trace
 * signatures; constants name the properties that listeners may receive.
 */
package il.ac.lorvitro.cs.common.lsc.element.visual;

import il.ac.lorvitro.cs.common.lsc.annotations.Profile;
import il.ac.lorvitro.cs.common.lsc.element.LSCMessage;

import java.beans.PropertyChangeListener;

public interface LSCMessageVisual extends LSCMessage {

    //control model changes
     public final static String PROPERTY_ARGUMENTS = "Arguments";
     //events
     public static final String PROPERTY_CHANGE_TRACE_SIGNATURE = "ChangeTraceSignature";
     /**
      * Its value is "forbiddenLevel", lower camel case unlike its siblings, so compare against the
      * constant rather than a literal.
      */
     public static final String PROPERTY_FORBIDDEN_LEVEL = "forbiddenLevel";
     public static final String PROPERTY_TIME_TAG_NAME = "TimeTagName";

    public void addPropertyChangeListener(PropertyChangeListener listener);
    public void removePropertyChangeListener(PropertyChangeListener listener);

   /**
    * No X/Y/Width/Height accessors are declared here; the FL_ rectangle is the only geometry this
    * interface adds.
    */
   @Profile
     public void setFL_X(int x);
   @Profile
     public int getFL_X();
   @Profile
     public void setFL_Y(int y);
   @Profile
     public int getFL_Y();
   @Profile
     public void setFL_Width(int width);
   @Profile
     public int getFL_Width();
   @Profile
     public void setFL_Height(int height);
   @Profile
     public int getFL_Height();



    /**
     * Takes the sent and received signatures together in one call, pairing by name with
     * PROPERTY_CHANGE_TRACE_SIGNATURE.
     */
    public void setLSCTraceMsgSignature(String traceSignatureOfSentMessage, String traceSignatureOfReceivedMessage);
}
