/*
 * Overrides a() from u_2 to rewrite a reader's cached state. An h instance is handed to its own
 * o(). Any other reader has its state field i mapped from 13, 12 or 14 to 9, 8 or 10, and any
 * other value is rejected with an exception.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u_2;

final class b
        extends u_2
{

    private static final String[] STRINGS;

    static {
        // Built once when the class loads; the exception message below joins them in the order 2,
        // 0, 1, 3.
        STRINGS = new String[]{decode(""), decode(""), decode(""), decode("")};
    }

    // Strings are XOR-obfuscated with a repeating five-value key.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 35;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
            index++;
        } while (index < chars.length);
        // intern() returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }

    @Override
    public final void a(a jsonReader) {
        if (jsonReader instanceof h)
            ((h) jsonReader).o();
        else {
            int i = jsonReader.i;
            // A cached 0 is replaced by the value from access$3200 before the checks, and i is
            // written back only when that value is 12, 13 or 14.
            if (i == 0)
                i = a.access$3200(jsonReader);
            if (i == 13)
                jsonReader.i = 9;
            else if (i == 12)
                jsonReader.i = 8;
            else {
                // Returns early, while the 12 and 13 branches fall through to the end of the
                // method with the same effect.
                if (i == 14) {
                    jsonReader.i = 10;
                    return;
                }
                // Reached for any state other than 12, 13 or 14; the message interleaves the four
                // strings with the reader's f(), access$3300, u() and q() values.
                throw new IllegalStateException((new StringBuilder(STRINGS[2])).append(jsonReader.f()).append(STRINGS[0]).append(a.access$3300(jsonReader)).append(STRINGS[1]).append(jsonReader.u()).append(STRINGS[3]).append(jsonReader.q()).toString());
            }
        }
    }
}
