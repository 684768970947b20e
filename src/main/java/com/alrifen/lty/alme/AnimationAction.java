/*
 * Lists four named animation actions as constants.
 */
package com.alrifen.lty.alme;

/**
 * 动画动作：Happy（欢喜）、Sunny（晴天）、Rainy（雨天）和Snowy（雪天）4种
 */
enum AnimationAction {
  HAPPY,
  SUNNY,
  RAINY,
  SNOWY;
  
}
