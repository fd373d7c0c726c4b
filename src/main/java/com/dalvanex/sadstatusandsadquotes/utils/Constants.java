package com.dalvanex.sadstatusandsadquotes.utils;

public class Constants {
    // Folder that saved images go to, under DCIM or the external storage root.
    public static final String FOLDER_NAME = "SadStatus";
}
