package text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits text around a regular expression, keeping empty parts (trailing ones too):
 * "1-22:00-" split by "-" gives ["1", "22:00", ""].
 */
public class StringSplitter {

    public final Pattern pattern;

    public StringSplitter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public List<String> split(CharSequence input) {
        List<String> parts = new ArrayList<>();
        Matcher matcher = pattern.matcher(input);
        int start = 0;
        while (matcher.find()) {
            parts.add(input.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        }
        parts.add(input.subSequence(start, input.length()).toString());
        return parts;
    }
}
