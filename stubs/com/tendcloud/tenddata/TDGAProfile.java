// Stand-in for the TalkingData game analytics SDK's TDGAProfile (see TalkingDataGA).
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAProfile {
    private final String profileId;
    private ProfileType profileType;

    private TDGAProfile(String profileId) {
        this.profileId = profileId;
    }

    public static TDGAProfile setProfile(String profileId) {
        return new TDGAProfile(profileId);
    }

    public void setProfileType(ProfileType profileType) {
        this.profileType = profileType;
        Log.i(TalkingDataGA.TAG, "profile " + profileId + " type " + profileType);
    }

    /**
     * Only logged here; the real SDK reports the level to TalkingData.
     */
    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, "profile " + profileId + " type " + profileType + " level " + level);
    }

    public enum ProfileType {
        ANONYMOUS
    }
}
