// Stand-in for the why168 banner's page-turn style (Empty: plain sliding).
package com.github.why168.modle;

public enum LoopStyle {
    Empty
}
