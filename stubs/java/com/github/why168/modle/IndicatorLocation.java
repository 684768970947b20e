// Stand-in for the why168 banner's indicator position (the dots sit at the bottom centre).
package com.github.why168.modle;

public enum IndicatorLocation {
    Center
}
