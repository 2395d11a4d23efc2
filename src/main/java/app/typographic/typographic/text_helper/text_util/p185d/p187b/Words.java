/*
 * ArrayList of words with helpers to append space-separated text, copy the list in lower or upper
 * case, count characters and spread the words over a set number of lines. splitIntoLines keeps
 * word order and gives the earlier lines the extra words when the count does not divide evenly.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p187b;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class Words extends ArrayList<String> {

    /**
     * Fills the list with initialCapacity entries, the entry at index i being init(i); lowerCased
     * and upperCased build their copies this way and leave this list unchanged.
     */
    public Words(int initialCapacity, Function1<Integer, String> init) {
        super(initialCapacity);
        for (int i = 0; i < initialCapacity; i++)
            this.add(init.invoke(i));
    }

    @NotNull
    public String lowerCaseAt(Integer index) {
        // toLowerCase and toUpperCase without arguments use the default locale, so results can
        // vary with the device locale.
        return this.get(index).toLowerCase();
    }
    @NotNull
    public String upperCaseAt(Integer index) {
        return this.get(index).toUpperCase();
    }

    /**
     * The number of characters inside words of the collection (concatenation of all words).
     */
    public final int getCharCount() {
        int chars = 0;
        for (String it : this) {
            chars += it.length();
        }
        return chars;
    }

    @NotNull
    public final List<String> splitIntoLines(int numberOfLines) {
        ArrayList<String> result = new ArrayList<String>(numberOfLines);
        int wordCount = this.size();

        // Calculate base words per line and how many lines need an extra word
        int wordsPerLine = wordCount / numberOfLines;
        int linesWithExtra = wordCount % numberOfLines;

        int currentWord = 0;
        for (int i = 0; i < numberOfLines; i++) {
            StringBuilder line = new StringBuilder();
            // Determine how many words to put in this line
            int wordsForThisLine = wordsPerLine + (i < linesWithExtra ? 1 : 0);
            int endWord = Math.min(currentWord + wordsForThisLine, wordCount);

            for (int j = currentWord; j < endWord; j++) {
                if (j > currentWord) {
                    line.append(' ');
                }
                line.append(get(j));
            }
            result.add(line.toString());
            currentWord = endWord;
        }

        return result;
    }

    public final void addWords(String words) {
        ArrayList<String> list = new ArrayList<String>();
        // Splits on single spaces only, so runs of spaces give empty pieces that the check below
        // drops; "a  b" adds "a" and "b", while tabs and line breaks stay inside words.
        for (String word: StringsKt.split(words, new String[]{" "}, false, 0)) {
            if (!" ".equals(word) && !"".equals(word)) {
                list.add(word);
            }
        }
        this.addAll(list);
    }

    public Words() {
        super();
    }

    public Words(Collection<String> c) {
        super(c);
    }

    @NotNull
    public final Words lowerCased() {
        return new Words(this.size(), new Function1<Integer, String>() {
            @Override
            public String invoke(Integer integer) {
                return Words.this.lowerCaseAt(integer);
            }
        });
    }

    @NotNull
    public final Words upperCased() {
        return new Words(this.size(), new Function1<Integer, String>() {
            @Override
            public String invoke(Integer integer) {
                return Words.this.upperCaseAt(integer);
            }
        });
    }
}
