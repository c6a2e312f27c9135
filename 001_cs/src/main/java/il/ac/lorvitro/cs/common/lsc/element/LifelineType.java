/*
 * Lists the kinds of lifeline, each with a capitalized display name, and maps text back to a kind.
 */
package il.ac.lorvitro.cs.common.lsc.element;

public enum LifelineType {
  SYSTEM("System"), USER("User"), ENVIRONMENT("Environment"), EXTERNAL("External"), CLOCK("Clock");
  
  private String displayString;
  
  LifelineType(String displayString){
    this.displayString = displayString;
  }
  
  public String toString(){
    return displayString;
  }
  
  /**
   * Matches case-insensitively against display names, so "system" or "SYSTEM" gives SYSTEM; null,
   * empty or unknown text gives null.
   */
  public static LifelineType getTypeByString(String t){
    if(t == null || t.isEmpty()) return null;
    if(t.equalsIgnoreCase(SYSTEM.toString()))
      return SYSTEM;
    if(t.equalsIgnoreCase(USER.toString()))
      return USER;
    if(t.equalsIgnoreCase(ENVIRONMENT.toString()))
      return ENVIRONMENT;
    if(t.equalsIgnoreCase(EXTERNAL.toString()))
      return EXTERNAL;
    if(t.equalsIgnoreCase(CLOCK.toString()))
      return CLOCK;
    else
      return null;
  }
}
