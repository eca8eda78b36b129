/*
 * Public-field user record; the Parceler @Parcel annotation lets it be wrapped as an Android
 * Parcelable.
 */
package com.dalvovel.presentation.modules.user.models;

import org.parceler.Parcel;

@Parcel
public class UserModel {

    public int userId;
    public String name;
    public String coverUrl;
    public String school;
    public String classroom;
    public String studentNumber;
    public String teacher;
}
