/*
 * Plain mutable holder of a poster, theme, participant count and avatars.
 */
package com.alrifen.lty.activities;

import java.util.List;

public class CiMuEntity {
    public String poster;

    public String theme;

    public String participantCount;

    public List<String> participantAvatars;
}
