package app.typographic.typographic.text_helper.text_util.textdesign_generator;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.Words;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Turns one word group into its line of text, the words separated by single spaces.
 */
public final class WordsJoinTransform implements Function1<Words, CharSequence> {

    public static final WordsJoinTransform INSTANCE = new WordsJoinTransform();

    private WordsJoinTransform() {
    }

    @Override
    public CharSequence invoke(Words words) {
        return CollectionsKt.joinToString(words, " ", "", "", -1, "...", null);
    }
}
