// Stand-in for the host's API.
package snownee.jade.api;

public interface IWailaCommonRegistration {}
