// Stands in for the descriptor of Play services' on-device text recognition module (the model is
// not here): it makes DynamiteModule find the module in this app, whose
// com.google.android.gms.vision.text.ChimeraNativeTextRecognizerCreator takes the model's place.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.vision.dynamite.ocr;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.vision.dynamite.ocr";
    public static final int MODULE_VERSION = 1;
}
