/*
 * Mutable holder that pairs an address string with its id. The constructor sets both values, and
 * each can be read or replaced later through plain getters and setters.
 */
package renvoria.lemihou.eventbus;

public class MessageAddress {
    private String Address;
    private String AddressId;

    public MessageAddress(String Address, String AddressId) {
        this.Address = Address;
        this.AddressId = AddressId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }
}
