// Stand-in for Mojang's brigadier LiteralCommandNode: a registered literal with its requirement and command.
package com.mojang.brigadier.tree;

import java.util.function.*;
import com.mojang.brigadier.*;

public class LiteralCommandNode<S> {
    private final String literal;
    private final Predicate<S> requirement;
    private final Command<S> command;

    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) { this.literal = literal; this.requirement = requirement; this.command = command; }
    public String getLiteral() { return literal; }
    public Predicate<S> getRequirement() { return requirement; }
    public Command<S> getCommand() { return command; }
}
