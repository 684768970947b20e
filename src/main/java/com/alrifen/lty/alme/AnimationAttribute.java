/*
 * Holds an animation's id and name, plus an action that the constructor leaves null.
 */
package com.alrifen.lty.alme;

public class AnimationAttribute {
  
  public int id;
  public String name;
  public AnimationAction action;
  
  public AnimationAttribute (int id, String name) {
    this.id = id;
    this.name = name;
  }

}
