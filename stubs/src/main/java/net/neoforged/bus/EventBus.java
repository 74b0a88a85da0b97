// Stand-in for the host's API.
package net.neoforged.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

/** Calls listeners by event type and supertypes, in registration order; a cancelled event goes no further. */
public class EventBus implements IEventBus
{
	private record Listener(Class<?> type, Consumer<Event> call) {}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target)
	{
		boolean statics = target instanceof Class;
		Class<?> cls = statics ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods())
		{
			// This stub skips methods with the wrong static-ness or parameter count silently;
			// NeoForge throws IllegalArgumentException for them.
			if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
			Object receiver = statics ? null : target;
			listeners.add(new Listener(m.getParameterTypes()[0], e -> {
				try { m.invoke(receiver, e); }
				catch (InvocationTargetException ex) { throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause()); }
				catch (IllegalAccessException ex) { throw new RuntimeException(ex); }
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> listener)
	{
		// The event type of a lambda is unknown here: a listener of another type fails its cast and is skipped.
		listeners.add(new Listener(Event.class, e -> {
			try { ((Consumer<Event>) listener).accept(e); }
			catch (ClassCastException ex)
			{
				StackTraceElement[] trace = ex.getStackTrace();
				if (trace.length > 0 && !trace[0].getClassName().startsWith(EventBus.class.getName()) && !trace[0].getClassName().contains("$$Lambda")) throw ex;
			}
		}));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> type, Consumer<T> listener)
	{
		listeners.add(new Listener(type, e -> ((Consumer<Event>) listener).accept(e)));
	}

	@Override
	public <T extends Event> T post(T event)
	{
		for (Listener l : new ArrayList<>(listeners))
		{
			// NeoForge still hands a cancelled event to listeners that ask to receive cancelled
			// events; this stub stops at the first listener after cancellation.
			if (event instanceof ICancellableEvent c && c.isCanceled()) break;
			if (l.type().isInstance(event)) l.call().accept(event);
		}
		return event;
	}
}
