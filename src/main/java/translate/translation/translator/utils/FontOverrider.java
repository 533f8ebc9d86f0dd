package translate.translation.translator.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontOverrider {

    /**
     * Replaces the static Typeface field of the given name (such as "DEFAULT") with the typeface
     * made from the asset.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String assetName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
