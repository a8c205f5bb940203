// Stand-in for Mojang's brigadier CommandSyntaxException: a failed or unknown command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
