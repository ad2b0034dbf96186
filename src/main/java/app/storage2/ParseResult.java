package app.storage2;

/** The outcome of reading one measurement from an imported file: ParseSuccess or ParseFailure. */
public abstract class ParseResult {
}
