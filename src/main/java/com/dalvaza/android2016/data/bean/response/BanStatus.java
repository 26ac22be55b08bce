/*
 * Read-only ban and terms status for a device: ban count, locale, card-creation flags, and
 * localized banned, terms and rejection messages, all exposed only through getters.
 * isCardCreationAllowed and cardCreateAllowed are separate fields with separate getters, and
 * neither is derived from the other.
 */
package com.dalvaza.android2016.data.bean.response;

public class BanStatus {

    private String deviceId;
    private int bannedCount;
    private String locale;
    private boolean isCardCreationAllowed;
    private boolean cardCreateAllowed;
    private String localizedBannedMessage;
    private String localizedTOSMessage;
    private String localizedRejectedMessage;

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isCardCreationAllowed() {
        return isCardCreationAllowed;
    }

    public int getBannedCount() {
        return bannedCount;
    }

    public String getLocale() {
        return locale;
    }

    public boolean isCardCreateAllowed() {
        return cardCreateAllowed;
    }

    public String getLocalizedBannedMessage() {
        return localizedBannedMessage;
    }

    public String getLocalizedTOSMessage() {
        return localizedTOSMessage;
    }

    public String getLocalizedRejectedMessage() {
        return localizedRejectedMessage;
    }
}
