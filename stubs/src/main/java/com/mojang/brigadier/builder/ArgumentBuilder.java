// Stand-in for Mojang's brigadier ArgumentBuilder: collects a node's requirement and command.
package com.mojang.brigadier.builder;

import java.util.function.*;
import com.mojang.brigadier.*;

/**
 * Holds no child nodes, unlike brigadier's ArgumentBuilder, which also collects children added
 * through then.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private Predicate<S> requirement = s -> true;
    private Command<S> command;

    protected abstract T getThis();
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
    public Predicate<S> getRequirement() { return requirement; }
    public Command<S> getCommand() { return command; }
}
