/*
 * Holds a home page P_SAN row. Each constructor fills only its own field and leaves the other
 * null, so readers must know which constructor built the instance.
 */
package com.alrifen.lty.homepage;

import com.alrifen.lty.app.SongEntity;
import com.alrifen.lty.model.mainpage.Psans;

import java.util.List;

public class PSanListEntity extends PageItemEntity {
    List<SongEntity> songEntities;
    public Psans[] psans;

    public PSanListEntity(List<SongEntity> songEntities) {
        this.songEntities = songEntities;
    }

    public PSanListEntity(Psans[] psans) {
        this.psans = psans;
    }

    @Override
    public int getItemType() {
        // Reports the ordinal of P_SAN, which is 4.
        return PageItemType.P_SAN.ordinal();
    }
}
