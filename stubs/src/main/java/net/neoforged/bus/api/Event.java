// Stand-in for the host's API.
package net.neoforged.bus.api;

public abstract class Event
{
	public enum Result { DENY, DEFAULT, ALLOW }

	private Result result = Result.DEFAULT;
	boolean canceled;

	public Result getResult() { return result; }
	public void setResult(Result result) { this.result = result; }
}
