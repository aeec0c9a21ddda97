// Stand-in for the gson-jodatime library (com.fatboyindustrial.gsonjodatime), written for this
// project. It holds only the members the app calls: Gson adapters for Joda DateTime and LocalDate,
// written as ISO-8601 strings.
package com.fatboyindustrial.gsonjodatime;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

import java.io.IOException;

public class Converters {

    private Converters() {
    }

    /** DateTime as e.g. "2024-05-01T10:15:30.000+02:00"; parsing keeps the offset written. */
    public static GsonBuilder registerDateTime(GsonBuilder builder) {
        return builder.registerTypeAdapter(DateTime.class, new TypeAdapter<DateTime>() {
            @Override
            public void write(JsonWriter out, DateTime value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(ISODateTimeFormat.dateTime().print(value));
                }
            }

            @Override
            public DateTime read(JsonReader in) throws IOException {
                String s = readString(in);
                return s == null ? null
                        : ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(s);
            }
        });
    }

    /** LocalDate as e.g. "2024-05-01". */
    public static GsonBuilder registerLocalDate(GsonBuilder builder) {
        return builder.registerTypeAdapter(LocalDate.class, new TypeAdapter<LocalDate>() {
            @Override
            public void write(JsonWriter out, LocalDate value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(ISODateTimeFormat.date().print(value));
                }
            }

            @Override
            public LocalDate read(JsonReader in) throws IOException {
                String s = readString(in);
                return s == null ? null : ISODateTimeFormat.localDateParser().parseLocalDate(s);
            }
        });
    }

    /** JSON null and "" both read as null. */
    private static String readString(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        return s.isEmpty() ? null : s;
    }
}
