// Stand-in for Brigadier: dispatcher, command nodes, context and syntax error.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", null);

    public void register(Node<S> node) { root.then(node); }

    public int execute(String input, S source) {
        Context<S> context = new Context<>(source);
        Node<S> node = root;
        try {
            for (String word : input.split(" ")) {
                node = node.children.stream().filter(n -> n.requirement.test(source) && n.matches(word, context)).findFirst()
                        .orElseThrow(() -> new SyntaxException("Unknown command: " + input));
            }
            if (node.command == null) throw new SyntaxException("Incomplete command: " + input);
            return node.command.run(context);
        } catch (SyntaxException e) {
            System.out.println(e.getMessage());
            return 0;
        }
    }

    public static class Node<S> {
        private final String name;
        private final Object type;
        private final List<Node<S>> children = new ArrayList<>();
        private Predicate<S> requirement = source -> true;
        private Command<S> command;

        public Node(String name, Object type) { this.name = name; this.type = type; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> executes(Command<S> command) { this.command = command; return this; }

        private boolean matches(String word, Context<S> context) {
            // Argument nodes take any single word as its raw string, whatever their type, whereas
            // Brigadier parses it with the argument type.
            if (type == null) return name.equals(word);
            context.arguments.put(name, word);
            return true;
        }
    }

    public static class Context<S> {
        public final Map<String, String> arguments = new HashMap<>();
        private final S source;

        private Context(S source) { this.source = source; }
        public S getSource() { return source; }
    }

    public interface Command<S> {
        int run(Context<S> context) throws SyntaxException;
    }

    public static class SyntaxException extends Exception {
        public SyntaxException(String message) { super(message); }
    }
}
