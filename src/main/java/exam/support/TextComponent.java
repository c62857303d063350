package exam.support;

import java.util.List;

/**
 * A piece of recognised text: its value and the smaller pieces it is made of ({@link ValueWrapper}).
 */
public interface TextComponent {
    String getValue();

    /**
     * Each piece is itself a TextComponent, so pieces can nest to any depth.
     */
    List<? extends TextComponent> getComponents();
}
