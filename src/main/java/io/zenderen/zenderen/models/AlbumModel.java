package io.zenderen.zenderen.models;

/** The signed-in member as the app keeps it (also stored as JSON in preferences). */
public class AlbumModel {
    public int albumCount;
    public String id;
    public String loginId;
    public String email;
    public String password;
    public String passwordConfirm;
    public String nickname;
    public String birth;
    public String profileCode;
    public String profileImage;
    @com.google.gson.annotations.SerializedName(value = "imageUrl", alternate = "profile_image")
    public String imageUrl;
    public String memberId;
    public String memberToken;
    public String returnUrl;
    public String ownerId;
    public String joinTypes;
    public String marketingAgreed;
    public String pushAgreed;
    public String certification;
    public String certifiedName;
    public String certifiedPhone;
    public String linkedAccountId;
    public String primaryText;
    public String secondaryText;
    @com.google.gson.annotations.SerializedName(value = "count", alternate = "album_count")
    public int count;
    public int linkedAccountSeq;
    public boolean mobileSkip;
    public boolean released;
}
