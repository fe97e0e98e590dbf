package text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
        return new ArrayList<>(Arrays.asList(pattern.split(input, -1)));
    }
}
