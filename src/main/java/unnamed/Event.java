/*
 * A value object that pairs a colour with a timestamp in milliseconds and an optional data
 * payload. equals and hashCode use the same three fields, so equal events hash alike and work as
 * map keys or set members.
 */
package unnamed;

public class Event {
	private Object data;
	private int color;
	private long timeInMillis;
	
	public Event(int color, long timeInMillis) {
		this.color = color;
		this.timeInMillis = timeInMillis;
	}
	
	public long getTimeInMillis() {
		return timeInMillis;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		Event other = (Event) o;
		if (color != other.color)
			return false;
		if (timeInMillis != other.timeInMillis)
			return false;
		// Two null data fields count as equal, while null and non-null data do not.
		if (data != null ? !data.equals(other.data) : other.data != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// The long timestamp is folded into an int by XOR-ing its high half into its low half: for
		// color 2, time 5 and null data, the result is (2 * 31 + 5) * 31 + 0 = 2077.
		int result = color * 31 + (int) (timeInMillis ^ (timeInMillis >>> 32));
		result = result * 31 + (data != null ? data.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "Event{" + "color=" + color + ", timeInMillis=" + timeInMillis + ", data=" + data + '}';
	}
}
