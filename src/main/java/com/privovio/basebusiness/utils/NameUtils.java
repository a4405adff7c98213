/*
 * Turns a person's first, last and display names into a shown name and into a letter avatar
 * drawable. The getNameDrawable overloads reduce the names to at most two initials through
 * getAvatarName. They choose a background either by hashing those initials or from a color
 * resource, and hand both to the private overload, which configures a TextDrawable builder with
 * white bold text, an optional border and a shape chosen by rectRadius.
 */
package com.privovio.basebusiness.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.privovio.basebusiness.ui.base.TextDrawable;

public class NameUtils {
    /**
     * Palette for hashed avatars. getAvatarColor indexes it by a character-code sum modulo its
     * length, so adding or reordering entries changes the color shown for existing names.
     */
    private static final String [] COLORS = new String[]{
            "#3c80eb",
            "#3eb9ed",
            "#2da2bb",
            "#5aad65",
            "#e8904c",
            "#e75244",
            "#a47077",
            "#9272dd"
    };

    /**
     * Prefers name whenever it is non-empty, even if it holds only spaces. Otherwise it falls back
     * to the merged first and last names, then to an empty string, so the result is never null.
     * Example: ("Ann", "Lee", null) returns "Ann Lee".
     */
    public static String getShowName(String firstName, String lastName, String name) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            String mergeName = getMergeName(firstName, lastName);
            if (!TextUtils.isEmpty(mergeName)) {
                return mergeName;
            }
            return name == null? "" : name;
        }
    }

    /**
     * Joins the parts with one space only when both are non-empty. A single present part is
     * returned untrimmed.
     */
    public static String getMergeName(String firstName, String lastName) {
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            return "";
        } else if (TextUtils.isEmpty(firstName)) {
            return lastName;
        } else if(TextUtils.isEmpty(lastName)) {
            return firstName;
        } else {
            return firstName + " " + lastName;
        }
    }

    public static Drawable getNameDrawable(String firstName, String lastName, String name, boolean withBorder, int rectRadius) {
        boolean isSomeone = false;
        // This test matches the first test in getAvatarName, so exactly the names that get the
        // initial S also get the fixed color.
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim()) || name.equals("Someone"))) {
            isSomeone = true;
        }
        return getNameDrawable(firstName, lastName, name, withBorder,
                getAvatarColor(getAvatarName(firstName, lastName, name), isSomeone), rectRadius);
    }

    public static Drawable getNameDrawable(@NonNull Context context, String firstName, String lastName, String name,
                                           boolean withBorder, @ColorRes int backgroundColorId, int rectRadius) {
        return getNameDrawable(firstName, lastName, name, withBorder,
                ContextCompat.getColor(context, backgroundColorId), rectRadius);
    }

    private static Drawable getNameDrawable(String firstName, String lastName, String name, boolean withBorder,
                                            int backgroundColor, int rectRadius) {
        TextDrawable.IConfigBuilder builder = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .bold()
                .toUpperCase();
        if(withBorder) {
            builder.withBorder(2)
                    .borderColor(Color.parseColor("#33000000"));
        }

        // A positive rectRadius selects roundRect with that radius. Zero or a negative value falls
        // through to round.
        if(rectRadius > 0) {
            return builder
                    .endConfig()
                    .roundRect(rectRadius)
                    .build(getAvatarName(firstName, lastName, name), backgroundColor);
        } else {
            return builder
                    .endConfig()
                    .round()
                    .build(getAvatarName(firstName, lastName, name), backgroundColor);
        }
    }

    private static int getAvatarColor(String name, boolean isSomeone) {
        if (isSomeone) {
            return Color.parseColor("#525461");
        } else {
            int code = 0;
            for (int i = 0; i < name.length(); i++) {
                // Example: initials "AL" sum to 65 + 76 = 141, and 141 % 8 = 5, so the sixth
                // palette entry is used. An empty string sums to 0 and maps to the first entry.
                code += name.charAt(i);
            }
            return Color.parseColor(COLORS[code % COLORS.length]);
        }
    }

    private static String getAvatarName(String firstName, String lastName, String name) {
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim()) || name.equals("Someone")) {
                return "S";
            } else {
                // Splitting on a single space drops trailing empty parts. "Ann " gives one part
                // and yields "A", and "Ann  Lee" with two spaces gives three parts, so it also
                // yields only "A".
                String[] names = name.split(" ");
                if (names.length == 2) {
                    StringBuilder stringBuilder = new StringBuilder();
                    String[] nameText = name.split(" ");
                    // A leading space leaves an empty first part: " Ann" splits into "" and "Ann",
                    // so only "A" is appended.
                    if (!TextUtils.isEmpty(nameText[0].trim())) {
                        stringBuilder.append(nameText[0].trim().substring(0, 1));
                    }
                    if (!TextUtils.isEmpty(nameText[1].trim())) {
                        stringBuilder.append(nameText[1].trim().substring(0, 1));
                    }
                    return stringBuilder.toString();
                } else {
                    if (name.trim().length() == 1) {
                        return name.trim();
                    } else {
                        return name.trim().substring(0, 1);
                    }
                }
            }
        } else {
            // Each non-blank part contributes its first trimmed character, so the result has zero
            // to two characters. A first name of only spaces with no last name yields an empty
            // string.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(firstName)) {
                if (!TextUtils.isEmpty(firstName.trim())) {
                    stringBuilder.append(firstName.trim().substring(0, 1));
                }
            }
            if (!TextUtils.isEmpty(lastName)) {
                if (!TextUtils.isEmpty(lastName.trim())) {
                    stringBuilder.append(lastName.trim().substring(0, 1));
                }
            }
            return stringBuilder.toString();
        }
    }
}
